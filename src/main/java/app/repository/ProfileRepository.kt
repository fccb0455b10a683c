package app.repository

/**
 * The member's profile repository as MainDiaryViewModelFactory hands it to MainDiaryViewModel; written
 * from that one caller, which calls none of its members.
 */
class ProfileRepository
