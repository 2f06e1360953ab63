/*
 * Drives the Facebook features of UnityPlayerActivity against the stubbed SDK, whose Request keeps
 * an in-memory graph and logs each request it serves under the "Facebook" tag. Helpers launch the
 * activity with Wi-Fi connected, store an app request in the graph, and reopen the activity from a
 * link that carries that request's id. The tests then check posts read back from the log, Unity
 * messages and toasts. The stubs post session callbacks and async requests to the main Looper, so
 * each step that triggers them is followed by idle() before anything is asserted.
 */
package com.torrirex.coolshootinggame;

import static com.torrirex.coolshootinggame.UnityPlayerActivityTest.idle;
import static com.torrirex.coolshootinggame.UnityPlayerActivityTest.launch;
import static com.torrirex.coolshootinggame.UnityPlayerActivityTest.setNetworks;
import static com.torrirex.coolshootinggame.UnityPlayerActivityTest.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/**
	 * Wi-Fi connected with mobile off is enough to count as online. The networks are set after
	 * setup, so only calls made afterwards see them.
	 */
	static UnityPlayerActivity launchOnline() {
		UnityPlayerActivity activity = launch();
		setNetworks(activity, true, false);
		return activity;
	}

	/** The objects that the Facebook graph stored for POSTs to the path, read from its log. */
	static List<JSONObject> posted(String graphPath) throws JSONException {
		List<JSONObject> objects = new ArrayList<JSONObject>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Facebook")) {
			if (item.msg.startsWith("POST " + graphPath + " ")) {
				// Each matching line reads "POST <path> <json>", and the offset skips the path
				// plus six characters ("POST " and the space after the path). For "me/feed", which
				// is 7 characters, parsing starts at index 13. Entries pile up over the whole
				// test, oldest first.
				objects.add(new JSONObject(item.msg.substring(graphPath.length() + 6)));
			}
		}
		return objects;
	}

	/** An app request that the local user sent, with that extra_life; gives its id. */
	static String storedRequest(UnityPlayerActivity activity, String extraLife) throws JSONException {
		// The stub opens this session at once with only the read permission, which is enough for a
		// POST to me/apprequests. The empty callback ignores the state reports.
		Session session = Session.openActiveSession(activity, false, new Session.StatusCallback() {
			public void call(Session session, SessionState state, Exception exception) {
			}
		});
		Bundle params = new Bundle();
		// data is stored as a JSON string inside the stored object, so readers must parse it a
		// second time.
		params.putString("data", "{\"extra_life\":\"" + extraLife + "\",\"social_karma\":\"5\"}");
		// A POST answers only with the new id, of the form "100001_<n>" from the stub's static
		// counter.
		String id = new Request(session, "me/apprequests", params, HttpMethod.POST, null).executeAndWait()
				.getGraphObject().getInnerJSONObject().getString("id");
		// Closing reports CLOSED. idle() runs the posted callbacks now, so they cannot fire in the
		// middle of a later step.
		session.closeAndClearTokenInformation();
		idle();
		return id;
	}

	static UnityPlayerActivity openedWithRequest(String id) {
		// request_ids carries the stored id followed by 99, an id the graph never holds, because
		// its ids all start with "100001_".
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/game?request_ids=" + id + ",99"));
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
		setNetworks(activity, true, false);
		return activity;
	}

	@Test
	public void loginTellsUnityOnlyOnline() {
		UnityPlayerActivity activity = launch();
		setNetworks(activity, false, false);
		// Offline, this sign-in is expected only to show the toast and to leave Unity untold.
		activity.FacebookSignIn(-1);
		idle();
		assertEquals("No internet connection. Please connect to the internet to login to Facebook",
				ShadowToast.getTextOfLatestToast());
		assertFalse(unityMessages().contains("Komunikacija.UlogovaoSeNaFacebook()"));

		setNetworks(activity, true, false);
		// Once online, this other sign-in entry point is expected to tell Unity and to leave "5"
		// in the "prihvatio" settings file.
		activity.LogujSeNaFace(-1);
		idle();
		assertTrue(unityMessages().contains("Komunikacija.UlogovaoSeNaFacebook()"));
		assertEquals("5", activity.read("prihvatio"));
	}

	@Test
	public void scoreIsSharedAfterThePublishPermissionIsGranted() throws JSONException {
		UnityPlayerActivity activity = launchOnline();
		// The score 1200, unlike the -1 used elsewhere, is expected to make sign-in ask for
		// publish_actions and post to the feed.
		activity.FacebookSignIn(1200);
		idle();

		// The stub refuses a POST to me/feed without publish_actions, so exactly one post here
		// also shows that the permission was granted first.
		assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));
		List<JSONObject> posts = posted("me/feed");
		assertEquals(1, posts.size());
		// The expected message is one of seven share texts followed by five hashtags, all joined
		// by single spaces. Any of the seven is accepted, so only membership is checked.
		String hashtags = " " + activity.getString(R.string.hash) + " " + activity.getString(R.string.hash2) + " "
				+ activity.getString(R.string.hash3) + " " + activity.getString(R.string.hash4) + " "
				+ activity.getString(R.string.hash5);
		List<String> messages = new ArrayList<String>();
		for (int share : new int[] { R.string.share1, R.string.share2, R.string.share3, R.string.share4,
				R.string.share5, R.string.share6, R.string.share7 }) {
			messages.add(activity.getString(share) + hashtags);
		}
		assertTrue(messages.contains(posts.get(0).getString("message")));
		assertEquals("Shared on Facebook", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void askingFriendsSendsALifeRequest() throws JSONException {
		UnityPlayerActivity activity = launchOnline();
		activity.AskFriends();
		idle();

		List<JSONObject> requests = posted("me/apprequests");
		// data is parsed again because the stub stored it as a string.
		assertEquals("saljem", new JSONObject(requests.get(0).getString("data")).getString("extra_life"));
		assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void incomingRequestsGiveALifeOrSendOneBackAndAreDeleted() throws JSONException {
		// A request with extra_life "dajem" is expected to reach Unity, to be deleted (the newest
		// "Facebook" log line) and to end with a toast.
		String gift = storedRequest(launchOnline(), "dajem");
		UnityPlayerActivity activity = openedWithRequest(gift);
		activity.FacebookSignIn(-1);
		idle();
		assertTrue(unityMessages().contains("Komunikacija.DobioZivotSaFacea()"));
		List<ShadowLog.LogItem> served = ShadowLog.getLogsForTag("Facebook");
		assertEquals("DELETE " + gift, served.get(served.size() - 1).msg);
		assertEquals("Request deleted", ShadowToast.getTextOfLatestToast());

		String ask = storedRequest(activity, "saljem");
		openedWithRequest(ask).FacebookSignIn(-1);
		idle();
		// Index 2 counts every app request POSTed in this test: "dajem" (0), "saljem" (1) and the
		// answer (2). The answer goes to "100001", the stub's only user, who sent the "saljem"
		// request, and it carries "dajem".
		JSONObject sentBack = posted("me/apprequests").get(2);
		assertEquals("100001", sentBack.getString("to"));
		assertEquals("dajem", new JSONObject(sentBack.getString("data")).getString("extra_life"));

		// The graph holds no "404", so the stub answers with an error. showedToast searches all
		// toasts, not only the latest.
		openedWithRequest("404").FacebookSignIn(-1);
		idle();
		assertTrue(ShadowToast.showedToast("Error"));
	}

	@Test
	public void logoutClosesTheSession() {
		UnityPlayerActivity activity = launchOnline();
		activity.FacebookSignIn(-1);
		idle();
		// No idle() is needed here: the stub's session changes its state at once and only posts
		// the callbacks.
		activity.FacebookSignOut(0);

		assertTrue(Session.getActiveSession().isClosed());
	}
}
