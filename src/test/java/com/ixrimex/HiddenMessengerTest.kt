/*
 * Covers the hidden messenger: chat notifications captured by the listener service into its
 * database, reposted quietly on the app's hidden_messages channel and opened into a chat, plus the
 * permission sheet, the conversation list, the chat screen and the tutorial. resetProcessState
 * runs before and after each test. It closes and deletes the database and clears the static DAOs,
 * smart replies, hub listener and notification-listener setting, so each test starts with no data
 * and no access. Tests post through the manifest's listener service, then open screens with the
 * app's driver and read results back through SQL and views.
 */
package com.ixrimex

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.ixrimex.db.AppDatabase
import com.ixrimex.model.AppList
import com.ixrimex.model.Conversation
import com.ixrimex.notif.NotificationHelper
import com.ixrimex.notif.NotificationListener
import com.ixrimex.ui.chat.alert.TranslateDialog
import com.ixrimex.ui.permission.NotifPermissionDialog
import com.ixrimex.utils.TrackerPrefs
import com.raltevo.lng.Lang
import com.skydoves.powerspinner.PowerSpinnerView
import notifications.NotificationHub
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import prefs.LanguagePrefs

/** Issue 10, the hidden messenger: capture, conversation list, chat, tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HiddenMessengerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val driver = AppDriver()
    private val telegram = "org.telegram.messenger"
    private val viber = "com.viber.voip"

    @Before
    @After
    fun resetProcessState() {
        // The singleton is closed and cleared before its file is deleted, so the next getDb opens
        // a fresh, empty database.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        app.deleteDatabase("hm_hiddenmessenger")
        // NotificationHelper holds its DAOs in static fields; clearing them by reflection stops
        // them from pointing at the database just closed.
        listOf("chatDao", "conversationDao").forEach {
            NotificationHelper::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        NotificationListener.smartReplies.clear()
        NotificationHub.instance.listener = null
        setAccess("") // NotificationManagerCompat keeps the last list it read
        // Reading once right after clearing makes the cached list empty too.
        NotificationManagerCompat.getEnabledListenerPackages(app)
    }

    private fun setAccess(listeners: String) =
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listeners)

    private fun grantAccess(tutorialDone: Boolean = true) {
        // Access means the flattened component name of the manifest's listener service is in the
        // enabled-listener setting.
        setAccess(ComponentName(app, com.belnerel.NotificationListener::class.java).flattenToString())
        TrackerPrefs.getInstance(app).setTutorialDone(tutorialDone)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 60 tries, each a 100 ms sleep plus 200 ms of looper time, so about 6 s of wall
        // time before it throws.
        repeat(60) { if (condition()) return; Thread.sleep(100); driver.idle(200) }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Returns every row as a list of column values, all read with getString, so numbers come back
     * as text.
     */
    private fun query(sql: String): List<List<String?>> =
        AppDatabase.getDb(app).openHelper.readableDatabase.query(sql).use { c ->
            (0 until c.count).map { c.moveToPosition(it); (0 until c.columnCount).map { i -> c.getString(i) } }
        }

    /** The main screen, a tap on its "chat translator" home card, and the screen that this starts. */
    private fun openFromHomeCard(): HiddenMessengerActivity {
        val main = driver.start(Intent(app, MainActivity::class.java)).apply { idle() }.activity
        val cards = main.findViewById<RecyclerView>(R.id.rv_home)
        // Finds the TextView with the chat-translator label, then climbs its parents up to the
        // view directly under the RecyclerView, which is the card row that takes the click.
        val card = driver.views(cards).first { it is TextView && it.text == main.getString(R.string.chat_translator) }
        generateSequence(card) { it.parent as? View }.first { it.parent === cards }.performClick()
        driver.idle()
        // The click only records an intent with the shadow, so the intent is started here through
        // the driver.
        return open(shadowOf(main).nextStartedActivity)
    }

    private fun open(intent: Intent): HiddenMessengerActivity = driver.start(intent).apply { idle(1000) }.activity as HiddenMessengerActivity

    private fun Activity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination!!.id
    private fun Activity.view(id: Int): View = findViewById(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.list(id: Int): RecyclerView = findViewById(id)
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).text(id) }

    /** Posts as the system does, to the listener service of the manifest. */
    private fun post(pkg: String, vararg notifications: Notification) {
        // Each call builds and creates a new service instance. Every posted notification uses id 1
        // and no tag, as one status-bar entry of package pkg.
        val service = Robolectric.buildService(com.belnerel.NotificationListener::class.java).create().get()
        notifications.forEach {
            service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, it, Process.myUserHandle(), 0))
        }
    }

    /** A chat app's messaging-style notification, with a reply action when [reply] is given. */
    private fun chatNotification(chat: String, vararg messages: Pair<String, Long>, reply: PendingIntent? = null): Notification {
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName("Me").build())
        messages.forEach { (text, time) -> style.addMessage(text, time, Person.Builder().setName(chat).build()) }
        val builder = NotificationCompat.Builder(app, "chats").setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(chat).setContentText(messages.last().first).setStyle(style)
        // The remote input key "reply_text" is the one the reply test later reads back from the
        // broadcast.
        if (reply != null) builder.addAction(NotificationCompat.Action.Builder(0, "Reply", reply)
            .addRemoteInput(RemoteInput.Builder("reply_text").build()).build())
        return builder.build()
    }

    private fun plainNotification(title: String, text: String?): Notification =
        NotificationCompat.Builder(app, "chats").setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(title).setContentText(text).build()

    private fun ownNotifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { it.channelId == "hidden_messages" }

    private fun openOwnNotification(chats: Int): HiddenMessengerActivity {
        // Waits until a repost exists and the Chat table holds the expected number of rows, then
        // opens the app's first own notification through its content intent.
        waitFor("the stored chat") { ownNotifications().isNotEmpty() && query("SELECT uid FROM Chat").size == chats }
        return open(shadowOf(ownNotifications().first().contentIntent).savedIntent)
    }

    /** A finger dragging the row to the left, past half the list's width. */
    private fun swipeLeft(list: RecyclerView, position: Int) {
        val item = list.row(position)
        val start = SystemClock.uptimeMillis()
        // Worked drag: it starts at 90% of the row width, and ten moves of 8% each end at 10%, 80%
        // of the width travelled, past half. The moves fall 16 ms apart, and the up event comes at
        // 176 ms.
        var x = item.width * 0.9f
        fun touch(action: Int, at: Long) = MotionEvent.obtain(start, start + at, action, x, item.top + item.height / 2f, 0)
            .also { list.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) { x -= item.width * 0.08f; touch(MotionEvent.ACTION_MOVE, step * 16L) }
        touch(MotionEvent.ACTION_UP, 176)
    }

    @Test
    fun chatAppNotificationsAreStoredRepostedSilentlyAndOpenTheirChat() {
        grantAccess()
        // Exactly one service answers the listener interface, and it must be the manifest's
        // service guarded by the bind permission.
        val listener = app.packageManager.queryIntentServices(Intent(NotificationListenerService.SERVICE_INTERFACE), 0).single().serviceInfo
        assertEquals(listOf(com.belnerel.NotificationListener::class.java.name, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE),
            listOf(listener.name, listener.permission))

        val now = System.currentTimeMillis()
        // the second notification repeats the first message, as chat apps do
        post(telegram, chatNotification("Alice", "Good morning" to now - 60_000),
            chatNotification("Alice", "Good morning" to now - 60_000, "How are you?" to now))
        // The notes package's notification must not be stored: the two Chat rows both come from
        // the chat app.
        post("com.example.notes", chatNotification("Carol", "Buy milk" to now))
        val chat = openOwnNotification(2)
        assertEquals(listOf(listOf("Alice", "How are you?", telegram)), query("SELECT title, text, packageName FROM Conversation"))
        // The repeated message is stored once, so two posts of three messages in all give two Chat
        // rows.
        assertEquals(listOf(listOf("Alice", "Good morning"), listOf("Alice", "How are you?")), query("SELECT user, text FROM Chat ORDER BY time"))
        // one silent alert of the app's own per new message, none for the other app
        assertEquals(setOf("New message in Telegram|Alice: Good morning", "New message in Telegram|Alice: How are you?"),
            ownNotifications().map { "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}|${it.extras.getCharSequence(Notification.EXTRA_TEXT)}" }.toSet())
        assertNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("hidden_messages").sound)
        // Both the channel and the reposted notification carry no sound.
        assertNull(ownNotifications().first().sound)

        // the tap opened the chat; back in the list, it stands under its app
        assertEquals(R.id.hmChatFragment, chat.destination())
        assertEquals("Alice", chat.text(R.id.name))
        assertEquals(listOf("Good morning", "How are you?"), chat.list(R.id.chat_recycler_view).texts(R.id.text))
        chat.onBackPressed()
        driver.idle()
        // App rows are found by AppList ordinal; picking the chat app's row filters the
        // conversations to that app.
        chat.list(R.id.applications).row(AppList.TELEGRAM.ordinal).performClick()
        driver.idle()
        assertEquals(listOf("How are you?"), chat.list(R.id.conversation_recycler_view).texts(R.id.text))
    }

    @Test
    fun plainNotificationsGiveSenderAndChatAsEachAppWritesThem() {
        post("com.tencent.mm", plainNotification("Family", "[2条] Bob: See you tomorrow"))
        post(telegram, plainNotification("Dan @ Team", "Meeting at ten"))
        post(viber, plainNotification("Eve", null))
        // Only two messages are stored; the third post has no text and adds none.
        waitFor("the stored messages") { query("SELECT uid FROM Chat").size == 2 }
        driver.idle()
        // Plain notifications are split by app. The first package's title is the chat and its text
        // holds the sender before the message. In the second, the title "Dan @ Team" gives sender
        // Dan and chat Team.
        assertEquals(listOf(listOf("Family", "com.tencent.mm"), listOf("Team", telegram)),
            query("SELECT title, packageName FROM Conversation ORDER BY title"))
        assertEquals(listOf(listOf("Bob", "See you tomorrow"), listOf("Dan", "Meeting at ten")),
            query("SELECT user, text FROM Chat ORDER BY user"))
    }

    /**
     * The permission sheet is a NotifPermissionDialog in the nav host's child fragment manager;
     * single() fails if none or several are shown.
     */
    private fun permissionSheet(activity: HiddenMessengerActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<NotifPermissionDialog>().single().dialog!!

    @Test
    fun withoutAccessTheSheetLeadsToTheListenerSettingsAndClosesOnReturnWithAccess() {
        TrackerPrefs.getInstance(app).setTutorialDone(true)
        val activity = openFromHomeCard()
        assertEquals(R.id.hmNotifPermissionDialog, activity.destination())
        val list = activity.list(R.id.conversation_recycler_view)
        assertEquals(2, list.adapter!!.itemCount) // sample rows until access is granted
        permissionSheet(activity).findViewById<View>(R.id.action).performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        grantAccess()
        // Pausing, stopping, restarting and resuming acts like coming back from the settings
        // screen. With access now granted, the sheet closes and the home list shows.
        driver.controller!!.pause().stop().restart().resume()
        driver.idle()
        assertEquals(R.id.hmHomeFragment, activity.destination())
        assertFalse(activity.isFinishing)
        // The sample rows give way to the stored chats, which number none here, and the
        // empty-state view shows.
        waitFor("the stored chats (none)") { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.view(R.id.not_found).visibility)
    }

    @Test
    fun permissionSheetDismissedWithoutAccessClosesTheScreen() {
        TrackerPrefs.getInstance(app).setTutorialDone(true)
        val activity = openFromHomeCard()
        // Cancelling the sheet while access is still missing finishes the activity.
        permissionSheet(activity).cancel()
        driver.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAccessTheListIsFilteredByAppSwipeDeletesAndATapOpensTheChat() {
        grantAccess()
        val dao = AppDatabase.getDb(app).conversationDao()
        // The two upserts run on a separate thread, and join() waits for them before the screen
        // opens.
        Thread {
            dao.upsert(Conversation("Alice", "Good morning", 1000, 0, telegram))
            dao.upsert(Conversation("Bob", "Hi", 2000, 0, viber))
        }.apply { start(); join() }

        val activity = openFromHomeCard()
        assertEquals(R.id.hmHomeFragment, activity.destination())
        val list = activity.list(R.id.conversation_recycler_view)
        val apps = activity.list(R.id.applications)
        // The later time, 2000 before 1000, comes first in the list.
        assertEquals(listOf("Bob", "Alice"), list.texts(R.id.name))
        apps.row(AppList.VIBER.ordinal).performClick()
        driver.idle()
        assertEquals(listOf("Bob"), list.texts(R.id.name))
        assertEquals("Viber", activity.text(R.id.application))
        apps.row(AppList.ALL.ordinal).performClick()
        driver.idle()

        swipeLeft(list, 0)
        // The row is removed from the list and the database asynchronously, so the test waits
        // until one row is left.
        waitFor("the swiped row to go") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Alice"), list.texts(R.id.name))
        assertEquals(listOf(listOf("Alice")), query("SELECT title FROM Conversation"))

        list.row(0).performClick()
        driver.idle()
        assertEquals(R.id.hmChatFragment, activity.destination())
        assertEquals("Alice", activity.text(R.id.name))
    }

    @Test
    fun chatRepliesThroughRemoteInputTranslatesEnglishToSpanishAndTogglesTheCamera() {
        grantAccess()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // FLAG_MUTABLE lets the system fill the typed reply into this PendingIntent's intent.
        val reply = PendingIntent.getBroadcast(app, 0, Intent("test.CHAT_REPLY"), PendingIntent.FLAG_MUTABLE)
        val now = System.currentTimeMillis()
        post(telegram, chatNotification("Alice", "Good morning" to now - 60_000, "How are you?" to now, reply = reply))
        val chat = openOwnNotification(2)
        val list = chat.list(R.id.chat_recycler_view)
        assertEquals("Alice", list.row(0).text(R.id.user))

        (chat.view(R.id.edittext) as TextView).text = "Fine, thanks"
        chat.view(R.id.send).performClick()
        driver.idle()
        // The last broadcast with this action carries the sent text under the remote input key.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "test.CHAT_REPLY" }
        assertEquals("Fine, thanks", android.app.RemoteInput.getResultsFromIntent(sent).getCharSequence("reply_text").toString())

        // the first long press asks for the pair (English -> Spanish at first), the next one translates
        list.row(0).findViewById<View>(R.id.text_box).performLongClick()
        driver.idle()
        chat.supportFragmentManager.fragments.filterIsInstance<TranslateDialog>().single()
            .dialog!!.findViewById<View>(R.id.btn_download).performClick()
        waitFor("the model") { chat.view(R.id.btn_dialog).visibility == View.VISIBLE }
        list.row(0).findViewById<View>(R.id.text_box).performLongClick()
        waitFor("the translation") { list.row(0).text(R.id.text) != "Good morning" }
        assertEquals("Buenos días", list.row(0).text(R.id.text))
        // the loading state ends: the settings button is back, the progress gone
        waitFor("the loading state to end") { chat.view(R.id.btn_dialog).visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.view(R.id.progress_top_bar).visibility)
        list.row(0).findViewById<View>(R.id.btn_translate).performClick()
        assertEquals("Good morning", list.row(0).text(R.id.text))

        // The camera permission was granted first; each click on btn_camera toggles cam_view
        // between VISIBLE and GONE.
        chat.view(R.id.btn_camera).performClick()
        driver.idle()
        assertEquals(View.VISIBLE, chat.view(R.id.cam_view).visibility)
        chat.view(R.id.btn_camera).performClick()
        driver.idle()
        assertEquals(View.GONE, chat.view(R.id.cam_view).visibility)
    }

    @Test
    fun withoutReplyActionTheChatOffersAShareAndTheSettingsDialogPicksThePair() {
        grantAccess()
        post(viber, chatNotification("Rosa", "Estoy en casa" to System.currentTimeMillis()))
        val chat = openOwnNotification(1)
        (chat.view(R.id.edittext) as TextView).text = "Voy"
        chat.view(R.id.send).performClick()
        // With no reply action, Send asks first in an alert titled with the app's label; its
        // positive button starts an ACTION_SEND intent for that package with the typed text.
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Viber", shadowOf(ask).title.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.idle()
        val share = shadowOf(chat).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, viber, "Voy"), listOf(share.action, share.`package`, share.getStringExtra(Intent.EXTRA_TEXT)))

        waitFor("the settings button") { chat.view(R.id.btn_dialog).visibility == View.VISIBLE }
        chat.view(R.id.btn_dialog).performClick()
        driver.idle()
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<TranslateDialog>().single().dialog!!
        // Spinner positions follow Lang ordinals. The download button saves the pair as the codes
        // "es" and "en".
        dialog.findViewById<PowerSpinnerView>(R.id.src_spinner).selectItemByIndex(Lang.Spanish.ordinal)
        dialog.findViewById<PowerSpinnerView>(R.id.target_spinner).selectItemByIndex(Lang.English.ordinal)
        dialog.findViewById<View>(R.id.btn_download).performClick()
        assertEquals("es" to "en", LanguagePrefs.getInstance(app).let { it.sourceLang to it.targetLang })
        waitFor("the model") { chat.view(R.id.btn_dialog).visibility == View.VISIBLE }
        val list = chat.list(R.id.chat_recycler_view)
        list.row(0).findViewById<View>(R.id.text_box).performLongClick()
        waitFor("the translation") { list.row(0).text(R.id.text) != "Estoy en casa" }
        assertEquals("I am home", list.row(0).text(R.id.text))
    }

    @Test
    fun tutorialHasTwoPagesUnlockedAfterThreeSecondsAndShowsOnce() {
        grantAccess(tutorialDone = false)
        val activity = openFromHomeCard()
        // Worked timing: opening the screen idles 1000 ms and the test idles 2500 ms more, so the
        // first page's button turns on by 3500 ms. On the second page it is still off after 2000
        // ms and on by 3000 ms.
        assertEquals(R.id.tuto_1_1, activity.destination())
        val button = activity.view(R.id.button) as TextView
        assertFalse(button.isEnabled)
        driver.idle(2500)
        assertTrue(button.isEnabled)
        button.performClick()
        driver.idle()
        assertEquals(activity.getString(R.string.ok), button.text.toString()) // the second and last page
        assertFalse(button.isEnabled)
        driver.idle(2000)
        assertFalse(button.isEnabled)
        driver.idle(1000)
        assertTrue(button.isEnabled)
        button.performClick()
        driver.idle()
        assertEquals(R.id.hmHomeFragment, activity.destination())
        assertTrue(TrackerPrefs.getInstance(app).isTutorialDone)

        // After the activity is destroyed and the screen is opened again, the stored tutorial flag
        // sends it straight to the home list.
        driver.controller!!.pause().stop().destroy()
        assertEquals(R.id.hmHomeFragment, openFromHomeCard().destination())
    }
}
