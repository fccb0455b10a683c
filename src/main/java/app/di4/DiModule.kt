package app.di4

import diary.home.DiaryHomeViewModel
import app.elbemex.viewmodel.BookingSettingsViewModel
import app.elbemex.viewmodel.FilterCalendarViewModel
import app.elbemex.viewmodel.TextInputViewModel
import viewmodel.TimetableBookingViewModel
import waitinglist.AssignFavoriteActivitiesRepository
import waitinglist.BookingRepository
import waitinglist.CalendarRepository
import waitinglist.DeleteResourceRepository
import waitinglist.FavoriteActivitiesRepository
import waitinglist.JsonBookingRepository
import waitinglist.MapsAndPlacesRepository
import waitinglist.PostRequestRepository
import waitinglist.ReservationHistoryRepository
import waitinglist.WaitingListRepository

/**
 * Every entry below uses the same qualifier and the same kind code 2, and is registered through
 * b.a. The one exception is the last entry, which goes through b5.a_2.h.
 */
val DiModule: lv.a_2 = a2.h0.J { b: lv.a_2 ->
    val bookingQualifier = ov.a_2.c
    b.a(jv.a_2(iv.a_2(bookingQualifier, CalendarRepository::class, CalendarRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, MapsAndPlacesRepository::class, MapsAndPlacesRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, FavoriteActivitiesRepository::class, FavoriteActivitiesRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, DeleteResourceRepository::class, DeleteResourceRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, AssignFavoriteActivitiesRepository::class, AssignFavoriteActivitiesRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, JsonBookingRepository::class, JsonBookingRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, BookingRepository::class, BookingRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, ReservationHistoryRepository::class, ReservationHistoryRepositoryFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, PostRequestRepository::class, PostRequestRepositoryFactory, 2)))
    // WaitingListRepository is built by ContextServiceFactory, not by a factory named after it, so
    // renaming either one means updating this binding too.
    b.a(jv.a_2(iv.a_2(bookingQualifier, WaitingListRepository::class, ContextServiceFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, BookingSettingsViewModel::class, BookingSettingsViewModelFactory, 2)))
    // The view models below depend on the repositories bound above, so a factory that resolves a
    // type not bound anywhere fails only when it runs, not when this module loads.
    b.a(jv.a_2(iv.a_2(bookingQualifier, TimetableBookingViewModel::class, LargeViewModelFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, TextInputViewModel::class, ManyDepsViewModelFactory, 2)))
    b.a(jv.a_2(iv.a_2(bookingQualifier, FilterCalendarViewModel::class, FilterCalendarViewModelFactory, 2)))
    // DiaryHomeViewModel is registered with a different call than the others, so changing the kind
    // code here does not mirror the b.a entries.
    b5.a_2.h(iv.a_2(bookingQualifier, DiaryHomeViewModel::class, DiaryHomeViewModelFactory, 2), b)
}
