package polls

/**
 * The notifications service's polls. Its caller (app.data.polls.PollsRepository, which imports it as app.network.PollsApi) calls searchPollActive, answerPoll, skipPoll and changeWantPolls, all with @Url; they join here with their models (entities.api.polls), which do not exist yet.
 */
interface PollsApi
