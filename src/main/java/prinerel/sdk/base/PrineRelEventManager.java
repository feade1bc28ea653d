/*
 * Keeps tracked events as preformatted JSON strings in PrineRelPreferences and uploads them in
 * batches from one-shot Timers. trackEvent formats and stores an event, then calls
 * scheduleEventsSender, which uses alreadyScheduled to keep at most one timer pending. When the
 * timer fires, sendEvents reads every stored event, wraps them with app, user and version ids, and
 * sends them. A response with Success clears the store and the error count; any failure raises the
 * count and reschedules with a longer delay.
 */
package prinerel.sdk.base;

import prinerel.sdk.base.request.PrineRelGenericRequest;
import prinerel.sdk.listener.PrinerelResponseListener;
import prinerel.sdk.model.PrineRelEventData;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrineRelEventManager {

    /**
     * With Locale.ENGLISH, %f prints a dot and six decimals, so 2.5 becomes 2.500000. The final %s
     * is either empty or a properties field that starts with a comma, so the closing brace always
     * follows.
     */
    private static final String EVENTS_DATA_FORMAT = "{\"time_stamp\":%d,\"name\":\"%s\",\"type\":\"%s\",\"value\":%f,\"currency\":\"%s\"%s}";
    private static final Object lock = new Object();
    private static PrineRelEventManager instance;
    private boolean alreadyScheduled;
    private boolean sendingEvents;
    private long eventsSendPeriod = 15000;
    private final long errorCountFactor = 10 * 1000;    // ERROR COUNT MULTIPLY BY 10 SECONDS
    private int sendingErrorCount = 0;
    private long latestSendingTime;

    private PrineRelEventManager() {
    }

    /**
     * Created lazily under lock, with a second null check so that callers arriving at the same
     * time still share one instance.
     */
    public static PrineRelEventManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PrineRelEventManager();
                }
            }
        }
        return instance;
    }

    private void onResponseError() {
        // The count is capped at 15, so the backoff term in the delay tops out at 150000 ms.
        sendingErrorCount = Math.min(15, sendingErrorCount + 1);
        scheduleEventsSender();
    }

    private void scheduleEventsSender() {

        // While a timer is pending, further calls add nothing; events stored meanwhile go out with
        // the next send.
        if (alreadyScheduled) {
            return;
        }

        alreadyScheduled = true;

        // Example: with 2 errors and a last send 5000 ms ago, the delay is 15000 + 20000 - 5000 =
        // 30000 ms. Before any send, latestSendingTime is 0, so the sum is negative and the 1000
        // ms floor applies.
        long delay = Math.max(1000, eventsSendPeriod + (sendingErrorCount * errorCountFactor) - (System.currentTimeMillis() - latestSendingTime));

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The flag is cleared before sending, so the failure paths can arm a new timer.
                alreadyScheduled = false;
                if (!sendingEvents)
                    sendEvents();
                else
                    scheduleEventsSender(); // A SEND IS STILL IN PROGRESS, TRY AGAIN LATER.
            }
        }, delay);

    }

    private void sendEvents() {

        try {
            sendingEvents = true;

            JSONArray eventsArray = PrineRelPreferences.getInstance().getEventsDataForSending();

            StringBuilder eventsData = new StringBuilder();

            if (eventsArray != null && eventsArray.length() > 0) {

                // Set only when there is something to send, so an empty run does not push back the
                // next delay.
                latestSendingTime = System.currentTimeMillis();

                for (int i = 0; i < eventsArray.length(); i++) {
                    eventsData.append(eventsArray.getString(i)).append(",");
                }

                String appId = PrineRel.getInstance().getAppId();
                String userId = PrineRelAnalyticsManager.getInstance().getUserId();
                String appVersion = PrineRelUtil.appVersion(PrineRel.getInstance().getContext(), true);

                // Entries are joined with commas and the trailing comma is cut: stored entries A
                // and B give "events":[A,B].
                String data = "{\"app_id\":\"" + appId +
                        "\",\"user_id\":\"" + userId +
                        "\",\"app_version\":\"" + appVersion +
                        "\",\"events\":[" + ((eventsData.length() > 0) ? eventsData.substring(0, eventsData.length() - 1) : "") +
                        "]}";

                PrineRelLog.i("sendEvents Data : " + data);

                new PrineRelGenericRequest<>(PrineRelGenericRequest.RequestType.SEND_EVENTS, "", new PrinerelResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        PrineRelLog.i("sendEvents onResponse : " + response.toString());

                        try {
                            // Only the presence of a Success key counts; its value is not read.
                            if (response.has("Success")) {
                                sendingErrorCount = 0;
                                PrineRelPreferences.getInstance().removeEventsData();
                            } else {
                                PrineRelLog.e("sendEvents Response Fail: ", new Exception("sendEvents response : " + response.toString() + " data : " + data), true);
                                onResponseError();
                            }
                        } catch (Exception e) {
                            PrineRelLog.e("sendEvents Response Exception: ", e, true);
                            onResponseError();
                        }
                        sendingEvents = false;
                    }

                    @Override
                    public void onError(String errorMessage, Exception e) {
                        PrineRelLog.w("sendEvents request onError : " + errorMessage);
                        sendingEvents = false;
                        onResponseError();
                    }

                }).go(data);

            } else {
                // An empty or missing array clears the store without making a request and without
                // rescheduling.
                PrineRelPreferences.getInstance().removeEventsData();
                sendingEvents = false;
            }

        } catch (IllegalStateException e) {
            // Both exception paths release the send flag and retry through the normal delay,
            // without raising sendingErrorCount.
            sendingEvents = false;
            scheduleEventsSender();
        } catch (Exception e) {
            e.printStackTrace();
            sendingEvents = false;
            scheduleEventsSender();
        }
    }

    public void trackEvent(PrineRelEventData eventData) {
        // Rejected events are only logged; nothing is stored or scheduled for them.
        if (!PrineRel.getInstance().isInitStarted() || eventData == null || eventData.EventName == null || eventData.EventName.isEmpty()) {
            PrineRelLog.w("Event could not be stored ..! " + (eventData != null ? eventData.EventName : ""));
            return;
        }
        long nowNTPTime = PrineRelAnalyticsManager.getInstance().getCurrentTimeFromServer();
        // The value from getCurrentTimeFromServer is divided by 1000 for time_stamp, and a null
        // currency becomes an empty string.
        String eventDataForSend = String.format(Locale.ENGLISH, EVENTS_DATA_FORMAT,
                nowNTPTime / 1000,
                eventData.EventName,
                eventData.EventType,
                eventData.Value,
                eventData.Currency != null ? eventData.Currency : "",
                eventData.Properties != null ? ",\"properties\":" + eventData.Properties.toString() : "");

        PrineRelPreferences.getInstance().keepEventsData(eventDataForSend);
        scheduleEventsSender();
    }

}
