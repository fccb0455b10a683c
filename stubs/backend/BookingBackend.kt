/*
 * Replaces the gym's booking manager: the classes of the timetable with their
 * places, booking and cancelling a place, the waiting list of a full class; the booking hub
 * (BookingHubBackend) tells the member's app when a booking is made (scheduleBookingBooked),
 * cancelled (scheduleBookingCanceled) or refused (scheduleBookingError). Classes are put in with
 * addClass; bookings, waiting-list entries and the member's favourite activities
 * (activities/{id}/favorite) are kept in memory.
 */
package stubs.backend

import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BookingBackend(private val backend: BackendStandIn) {

    /** A class of the timetable (of the activity [idActivity]) with its [capacity] on [date] at [time]; [booked] and [waiting] hold member ids. */
    class ScheduledClass(val id: Int, val name: String, val capacity: Int, val date: String = "", val time: String = "", val idActivity: Int = id) {
        val booked: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        val waiting = CopyOnWriteArrayList<Int>()
        /** The ids of the room map's places, left to right on one row (none: a class without places). */
        val placeIds = CopyOnWriteArrayList<String>()
        /** The place each member booked (member id to place id). */
        val placeOf = ConcurrentHashMap<Int, String>()
    }

    private val gson = Gson()
    val classes = ConcurrentHashMap<Int, ScheduledClass>()
    /** Each member's favourite activities (member id to activity ids). */
    val favorites = ConcurrentHashMap<Int, MutableSet<Int>>()
    /** Whether the centre lets members wait for a place of a full class (with a notification): a full class then offers its waiting list. */
    @Volatile var waitQueueNotification = false

    /** Adds a class of the timetable with room for [capacity] members, the members [bookedBy] already in it. */
    fun addClass(id: Int, name: String, capacity: Int, bookedBy: Collection<Int> = emptyList(), date: String = "", time: String = "",
                 idActivity: Int = id, places: List<String> = emptyList()): ScheduledClass =
        ScheduledClass(id, name, capacity, date, time, idActivity).also { it.booked.addAll(bookedBy); it.placeIds.addAll(places); classes[id] = it }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when {
            PLACES.containsMatchIn(path) && request.method == "GET" -> places(request, PLACES.find(path)!!.groupValues[1].toInt())
            BOOKING.containsMatchIn(path) -> booking(request, BOOKING.find(path)!!.groupValues[1].toInt())
            path.endsWith("/members/reservations") && request.method == "GET" -> reservations(request)
            path.endsWith("/calendar/booking-types") && request.method == "GET" -> bookingTypes(request)
            CALENDAR.containsMatchIn(path) && request.method == "GET" -> calendar(request, CALENDAR.find(path)!!.groupValues[1])
            path.endsWith("/activities/favorites") && request.method == "GET" -> favoriteActivities(request)
            FAVORITE.containsMatchIn(path) -> favorite(request, FAVORITE.find(path)!!.groupValues[1].toInt())
            path.endsWith("/waiting-list") && request.method == "POST" -> addToWaitingList(request)
            WAITING.containsMatchIn(path) && request.method == "DELETE" -> leaveWaitingList(request, WAITING.find(path)!!.groupValues[1].toInt())
            else -> null
        }
    }

    private fun booking(request: RecordedRequest, idClass: Int): MockResponse {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val scheduled = classes[idClass] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such class")
        return when (request.method) {
            "POST" -> synchronized(scheduled) {
                when {
                    member.idUser in scheduled.booked -> backend.bookingHub.notify(member.idUser, "scheduleBookingError", bookingException(ALREADY_BOOKED, "Already booked"))
                    scheduled.booked.size >= scheduled.capacity ->
                        backend.bookingHub.notify(member.idUser, "scheduleBookingError", bookingException(CLASS_FULL, "The class is full: join its waiting list"))
                    else -> {
                        placeIn(request.body.readUtf8())?.let { scheduled.placeOf[member.idUser] = it }
                        scheduled.booked.add(member.idUser)
                        scheduled.waiting.remove(member.idUser)
                        backend.bookingHub.notify(member.idUser, "scheduleBookingBooked", gson.toJson(mapOf("idSchedule" to idClass)))
                    }
                }
                backend.json(200, emptyMap<String, Any>())
            }
            "DELETE" -> synchronized(scheduled) {
                if (!scheduled.booked.remove(member.idUser)) return backend.error(404, BackendStandIn.NOT_FOUND, "Not booked")
                scheduled.placeOf.remove(member.idUser)
                backend.bookingHub.notify(member.idUser, "scheduleBookingCanceled", gson.toJson(mapOf("idSchedule" to idClass)))
                backend.json(200, emptyMap<String, Any>())
            }
            else -> null
        } ?: backend.error(405, BackendStandIn.NOT_FOUND, "No such call")
    }

    /** The place sent as idPlace (a number or an id), at the top or, as Gson writes an org.json.JSONObject, under nameValuePairs. */
    private fun placeIn(body: String): String? {
        val json = runCatching { gson.fromJson(body, Map::class.java) }.getOrNull() ?: return null
        val place = json["idPlace"] ?: (json["nameValuePairs"] as? Map<*, *>)?.get("idPlace") ?: return null
        return if (place is Number) place.toInt().toString() else place.toString()
    }

    /** The room map of a class with places: one row, a place taken (state 1) or free (0). */
    private fun places(request: RecordedRequest, idClass: Int): MockResponse {
        backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val scheduled = classes[idClass] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such class")
        val taken = scheduled.placeOf.values.toSet()
        val positions = scheduled.placeIds.mapIndexed { x, id ->
            mapOf("id" to id, "positionX" to x, "positionY" to 0, "state" to if (id in taken) 1 else 0, "name" to id, "isEnabled" to (id !in taken))
        }
        return backend.json(200, mapOf("bookingPlaceMap" to mapOf(
            "map" to mapOf("numberRows" to 1, "numberColumns" to scheduled.placeIds.size), "positions" to positions, "items" to emptyList<Any>())))
    }

    /** An activity of the timetable made a favourite of the member (POST) or no longer (DELETE). */
    private fun favorite(request: RecordedRequest, idActivity: Int): MockResponse {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (classes.values.none { it.idActivity == idActivity }) return backend.error(404, BackendStandIn.NOT_FOUND, "No such activity")
        val mine = favorites.getOrPut(member.idUser) { ConcurrentHashMap.newKeySet() }
        return when (request.method) {
            "POST" -> backend.json(200, emptyMap<String, Any>()).also { mine.add(idActivity) }
            "DELETE" -> if (mine.remove(idActivity)) backend.json(200, emptyMap<String, Any>())
                else backend.error(404, BackendStandIn.NOT_FOUND, "Not a favourite")
            else -> backend.error(405, BackendStandIn.NOT_FOUND, "No such call")
        }
    }

    /** The member's booked classes day by day (state 3: reserved), earliest first, favourites marked. */
    private fun reservations(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val mine = favorites[member.idUser].orEmpty()
        val days = classes.values.filter { member.idUser in it.booked }.sortedBy { it.date + it.time }.groupBy { it.date }
            .map { (date, booked) ->
                mapOf("date" to date, "schedules" to booked.map {
                    mapOf("id" to it.id, "timeStart" to it.time, "bookingState" to RESERVED, "favorite" to (it.idActivity in mine),
                        "activity" to mapOf("id" to it.idActivity, "name" to it.name))
                })
            }
        return backend.json(200, mapOf("days" to days))
    }

    /** The classes of [date] as the member sees them (state 1: bookable, 2: full, 14: full, its waiting list open, 3: reserved, 15: on the waiting list). */
    private fun calendar(request: RecordedRequest, date: String): MockResponse {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val schedules = classes.values.filter { it.date == date }.sortedBy { it.time }.map {
            val state = when {
                member.idUser in it.booked -> RESERVED
                member.idUser in it.waiting -> WAITING_LIST
                it.booked.size >= it.capacity -> if (waitQueueNotification) WAITING_LIST_OPEN else FULL
                else -> BOOKABLE
            }
            mapOf("id" to it.id, "timeStart" to it.time, "bookingState" to state, "capacityAssistant" to it.capacity,
                "bookingStateText" to when (state) { BOOKABLE -> "Book"; WAITING_LIST_OPEN -> "Join the waiting list"; WAITING_LIST -> "Leave the waiting list"; else -> "" },
                "bookingInfo" to mapOf("isReservable" to (state == BOOKABLE), "bookedPlaces" to it.booked.size, "isNumberedSeat" to it.placeIds.isNotEmpty()),
                "activity" to mapOf("id" to it.idActivity, "name" to it.name))
        }
        return backend.json(200, mapOf("calendar" to listOf(mapOf("date" to date, "schedules" to schedules)),
            "permission" to mapOf("isActiveWaitQueueNotification" to waitQueueNotification)))
    }

    private fun bookingTypes(request: RecordedRequest): MockResponse =
        backend.signedIn(request)?.let { backend.json(200, mapOf("types" to emptyList<Any>())) }
            ?: backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")

    private fun favoriteActivities(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return backend.json(200, mapOf("activities" to favorites[member.idUser].orEmpty().toList()))
    }

    private fun addToWaitingList(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val body = gson.fromJson(request.body.readUtf8(), Map::class.java)
        val scheduled = (body["entityId"] as? Number)?.toInt()?.let { classes[it] }
            ?: return backend.json(404, mapOf("errors" to listOf(mapOf("code" to BackendStandIn.NOT_FOUND, "message" to "No such class"))))
        synchronized(scheduled) {
            if (scheduled.booked.size < scheduled.capacity || member.idUser in scheduled.booked || member.idUser in scheduled.waiting) {
                return backend.json(409, mapOf("errors" to listOf(mapOf("code" to NOT_FULL, "message" to "The class has free places or you are in it"))))
            }
            scheduled.waiting.add(member.idUser)
        }
        return backend.json(200, emptyMap<String, Any>())
    }

    private fun leaveWaitingList(request: RecordedRequest, idClass: Int): MockResponse {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val scheduled = classes[idClass] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such class")
        return if (scheduled.waiting.remove(member.idUser)) backend.json(200, emptyMap<String, Any>())
        else backend.error(404, BackendStandIn.NOT_FOUND, "Not on the waiting list")
    }

    private fun bookingException(code: Int, message: String) =
        gson.toJson(mapOf("bookingException" to mapOf("code" to code, "msg" to message)))

    companion object {
        const val CLASS_FULL = 2001
        const val ALREADY_BOOKED = 2002
        const val NOT_FULL = 2003
        /** The booking state of a class the member has booked. */
        private const val RESERVED = 3
        private const val BOOKABLE = 1
        private const val FULL = 2
        private const val WAITING_LIST = 15
        /** A full class whose waiting list the member may join. */
        private const val WAITING_LIST_OPEN = 14

        private val PLACES = Regex("/schedules/(\\d+)/places$")
        private val BOOKING = Regex("/schedules/(\\d+)/booking$")
        private val WAITING = Regex("/waiting-list/(\\d+)$")
        private val CALENDAR = Regex("/calendar/(\\d{4}-\\d{2}-\\d{2})$")
        private val FAVORITE = Regex("/activities/(\\d+)/favorite$")
    }
}
