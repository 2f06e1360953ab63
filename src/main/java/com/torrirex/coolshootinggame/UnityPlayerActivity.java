/*
 * Hosts the Unity player view and acts as the bridge between the game and Android services: Unity
 * ads, rewarded video, Facebook login and sharing, Google Play Games sign-in, leaderboards and
 * cloud save, local alarms and analytics. The game calls public methods with plain strings or
 * ints. Results go back through UnityPlayer.UnitySendMessage to the object "Komunikacija", under
 * method names such as "KupioB1V" or "CloudSaveVraca". For a rewarded video, PustiVunglu stores
 * the reward kind in stasepustaVungla, and the video listener reads it and posts a code to the
 * static handler. The Facebook flow runs from LogujSeNaFace, which opens the session and requests
 * the user, to Zalepi, possstbeztreda or sendRequestDialog depending on its argument. Lifecycle
 * callbacks forward to UnityPlayer, UiLifecycleHelper, VunglePub and FlurryAgent, in the order
 * each override shows.
 */
package com.torrirex.coolshootinggame;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.appstate.OnStateLoadedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.ironsource.mobilcore.MobileCore;
import com.unity3d.player.UnityPlayer;
import com.vungle.sdk.VunglePub;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the implemented callbacks, only the app-state ones do work: onStateLoaded and
 * onStateConflict. The connection, disconnection and cancel callbacks have empty bodies.
 */
public class UnityPlayerActivity extends BaseGameActivity implements

		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener,
		SearchManager.OnCancelListener, OnStateLoadedListener {

	/**
	 * onActivityResult compares request codes against these two values, so that results from the
	 * leaderboard and achievement screens are never handed to the Facebook session.
	 */
	int REQUEST_LEADERBOARD = 301;
	int REQUEST_ACHIEVEMENTS = 202;

	private UiLifecycleHelper uiHelper;

	/**
	 * Static, so it is shared by every instance and is reset to true each time the process starts.
	 * NotificationsOn and NotificationsOff change it, and PushNotification schedules an alarm only
	 * while it is true. The "notifikacija" file written beside it is not read back anywhere in
	 * this class.
	 */
	private static boolean notOn = true;

	ProgressDialog mLoadingDialog = null;
	NotificationManager mManager;
	Notification notification2;
	public static NotificationCompat.Builder mojBuilder2;

	/**
	 * Static so the video listener can reach it. It is created in onCreate on the main thread, so
	 * each UnitySendMessage it triggers runs there no matter which thread posted the code.
	 */
	public static Handler handler;

	private UnityPlayer mUnityPlayer;
	public static final int NITT1_ZAVRSEN_A = 1;
	public static final String TAG = UnityPlayerActivity.class.getSimpleName();
	private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";
	public boolean uspostavljenaKonekcija = false;

	private boolean pendingPublishReauthorization = false;

	/**
	 * Slot number for the app-state store. saveToCloud, loadFromCloud and both conflict
	 * resolutions all use this same slot, so the saved level lives under a single key.
	 */
	private static final int OUR_STATE_KEY = 0;

	static final int RINGTONE_CONTACT = 7;
	protected static int REQUEST = 1;

	/**
	 * Read-side permissions. publishStory requires every one of them before it posts.
	 */
	private static final List<String> PERMISSIONS = Arrays.asList(
			"read_friendlists", "email", "user_photos", "friends_photos");
	/**
	 * Publish permission that must be granted before Zalepi or possstbeztreda may post to the
	 * feed.
	 */
	private static final List<String> PERMISSIONS2 = Arrays
			.asList("publish_actions");

	public boolean pozivi = true;

	public List<String> friendsID = new ArrayList<String>();
	public List<String> friendsNames = new ArrayList<String>();

	/**
	 * ObustaviReklame finishes this activity only when the reference is non-null.
	 */
	public static ReklameActivity ra = null;

	public boolean logovan = false;

	public boolean prijatelji = false;
	String prijatelji2;
	
	public boolean chall=false;

	/**
	 * Stops the publish-permission prompt from repeating. possstbeztreda sets it to false when it
	 * asks for publish_actions. A successful post or a closed session sets it back to true. While
	 * it is false, a login callback that still lacks the permission does nothing.
	 */
	public boolean prolazijednom = true;

	public boolean dsmra = false;
	public boolean dsmra2 = false;
	public boolean dsmra3 = false;

	public int bboja1;
	public int bboja2;
	public int bboja3;
	public int bboja4;

	boolean postavljeno;
	int slucaj;
	private String author_id;
	
	private boolean disclamer = true;
	
	public boolean pozoviPonovo = true;
	
	public int odakle=1;
	

	protected static final int CAMERA_PIC_REQUEST = 2500;
	public String putanja;
	public String pom;
	String imeee;
	String faceeebid;
	private OutputStream output;

	private static final int REQ_CODE_PICK_IMAGE = 100;
	/**
	 * In-memory flag mirrored to the private file "prihvatio". The first successful user fetch
	 * writes "5" there. A session close without an earlier success writes "0".
	 */
	public boolean prihvatio;
	String prijatelj[];

	List<GraphUser> friendsNovi;

	/**
	 * CLIENT_ALL makes both the games client and the app-state client available. getGamesClient
	 * and getAppStateClient rely on that.
	 */
	public UnityPlayerActivity() {
		super(BaseGameActivity.CLIENT_ALL);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature has to be requested before setContentView adds the player view.
		// Moving this call later would throw at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		mUnityPlayer = new UnityPlayer(this);
		// The "hide_status_bar" player setting defaults to true, so fullscreen is applied unless
		// the setting is explicitly false.
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// "gles_mode" defaults to 1 when the setting is absent.
		mUnityPlayer.init(mUnityPlayer.getSettings().getInt("gles_mode", 1),
				false);
		View playerView = mUnityPlayer.getView();
		setContentView(playerView);
		playerView.requestFocus();

		// The callback field is declared further down, but field initializers run during
		// construction, so it is already non-null when onCreate reaches this line.
		uiHelper = new UiLifecycleHelper(this, callback);
		uiHelper.onCreate(savedInstanceState);

		// id of a Facebook request the app was opened with
		Uri intentUri = getIntent().getData();
		// Only the first id is kept. For example, a link carrying request_ids=123,456 gives
		// requestId "123". onSessionStateChange fetches that id once the session is open.
		if (intentUri != null) {
			String requestIdParam = intentUri.getQueryParameter("request_ids");
			if (requestIdParam != null) {
				String array[] = requestIdParam.split(",");

				requestId = array[0];
				Log.i("dule", "Request id on create: " + requestId);
			}
		}

		// forwards reward and return events to Unity
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// The method returns true only for codes 1 to 4 and 100. Any other code returns
				// false, so the message is left unconsumed and nothing is sent to Unity.
				boolean vratio = false;
				Log.i("dule", "ulazi u handler poruka : " + msg.what);
				if (msg.what == 1) {
					Log.i("dule", "salje Unity-ju KupioB1V");
					UnityPlayer.UnitySendMessage("Komunikacija",
							"KupioB1V", "");

					vratio = true;
				}

				if (msg.what == 2) {
					Log.i("dule", "salje Unity-ju KupioB2V");
					UnityPlayer.UnitySendMessage("Komunikacija",
							"KupioB2V", "");

					vratio = true;
				}

				if (msg.what == 3) {
					Log.i("dule", "salje Unity-ju KupioB3V");
					UnityPlayer.UnitySendMessage("Komunikacija",
							"KupioB3V", "");

					vratio = true;
				}

				if (msg.what == 4) {
					Log.i("dule", "salje Unity-ju KupioZivotV");
					UnityPlayer.UnitySendMessage("Komunikacija",
							"KupioZivotV", "");

					vratio = true;
				}

				if (msg.what == 100) {
					Log.i("dule", "salje Unity-ju VracaSeUAktivnost");
					UnityPlayer.UnitySendMessage("Komunikacija",
							"VracaSeUAktivnost", "");

					vratio = true;
				}

				return vratio;
			}

		});

		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.PRODUCTION);

		String appID = "YOUR_VUNGLE_APP_ID";
		VunglePub.init(this, appID);

		VunglePub.setEventListener(new VunglePub.EventListener() {
			@Override
			public void onVungleAdEnd() {
				// Sent on every ad end, whether or not the viewer earned a reward, so Unity always
				// learns the game is back in front.
				handler.sendEmptyMessage(100);
			}

			@Override
			public void onVungleAdStart() {
			}

			// the reward is granted once at least 80% of the video was watched
			@Override
			public void onVungleView(double watched, double length) {

				// Worked example: 24 of 30 seconds gives 0.8 and pays the reward, while 23 of 30
				// gives about 0.767 and pays nothing. If length is 0, watched greater than 0 gives
				// Infinity and pays, and 0/0 gives NaN and does not.
				if ((watched / length) >= 0.8) {

					// Maps "b1", "b2", "b3" and "zivot" to handler codes 1 to 4. Any other value,
					// including the initial empty string, grants nothing.
					if (stasepustaVungla.equals("b1")) {
						handler.sendEmptyMessage(1);
					} else if (stasepustaVungla.equals("b2")) {
						handler.sendEmptyMessage(2);
					} else if (stasepustaVungla.equals("b3")) {
						handler.sendEmptyMessage(3);
					} else if (stasepustaVungla.equals("zivot")) {
						handler.sendEmptyMessage(4);
					}
				}
			}

		});

		// Runs last in onCreate, so Unity receives the device language only after the player and
		// the other SDKs are set up.
		KojiJezikEclipse();

	}

	@Override
	protected void onDestroy() {
		// The Unity player is shut down before the activity's own teardown runs.
		mUnityPlayer.quit();
		super.onDestroy();

		uiHelper.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		VunglePub.onPause();

		Log.i("unity", "prolazi kroz on pause a bool za pauziranje plejera je : " + dozvoljenaPauzaPlejera);
		
		// When the flag is false, the player is neither paused here nor resumed in onResume. An
		// overlay such as the ad activity can then cover the game without pausing it.
		if(dozvoljenaPauzaPlejera){
			mUnityPlayer.pause();

		}

		uiHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		VunglePub.onResume();

		Log.i("unity", "prolazi kroz on resume a bool za pauziranje plejera je : " + dozvoljenaPauzaPlejera);

		if(dozvoljenaPauzaPlejera){
			mUnityPlayer.resume();

		}

		uiHelper.onResume();
	}
	 /**
	  * Defaults to true. If it changes between onPause and onResume, the two calls stop pairing.
	  * For example, if it was true at pause and is switched to false before resume, the player
	  * stays paused.
	  */
	 boolean dozvoljenaPauzaPlejera = true;

		public void ZabraniPauzuPlejera(){
			Log.i("unity", "zabranjuje pauzu plejera");
			
			dozvoljenaPauzaPlejera=false;
		}

	 
	 public void DozvoliPauzuPlejera(){
		 Log.i("unity", "dozvoljava pauzu plejera");
		 
		 dozvoljenaPauzaPlejera = true;
	 }

	/**
	 * Pending incoming request id. onCreate sets it from the launch link, and onSessionStateChange
	 * consumes and clears it after fetching the request once.
	 */
	private String requestId;

	@Override
	protected void onNewIntent(Intent intent) {

		Log.i("dule", "onnewintent");
		super.onNewIntent(intent);
		// The activity's stored intent is not replaced here, so getIntent() elsewhere still
		// returns the launch intent. requestId is cleared before this method returns, so
		// onSessionStateChange never sees an id taken from a new intent.
		Uri intentUri = intent.getData();
		if (intentUri != null) {
			String requestIdParam = intentUri.getQueryParameter("request_ids");
			if (requestIdParam != null) {
				String array[] = requestIdParam.split(",");

				requestId = array[0];
				Log.i("dule", "Request id new intent: " + requestId);
				Toast.makeText(getApplicationContext(), "Incoming request",
						Toast.LENGTH_SHORT).show();
				requestId = null;
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		uiHelper.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		// All three key handlers return the player's own result, so Unity decides whether each key
		// event is consumed.
		return mUnityPlayer.onKeyMultiple(keyCode, repeatCount, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer.onKeyUp(keyCode, event);
	}

	@Override
	public void onSignInFailed() {
		Log.e("dule", "$$$$$$$$$$$$$$$ onSignInFailed $$$$$$$$$$$$$$$");

		// Unity is told about sign-in failure as a logout. Success is reported through
		// onSignInSucceeded.
		UnityPlayer.UnitySendMessage("Komunikacija", "IzlogovaoSeNaGoogle",
				"sdada");
	}

	@Override
	public void onSignInSucceeded() {

		Log.e("dule", "$$$$$$$$$$$$$$$ onSignInSucceeded $$$$$$$$$$$$$$$");

		UnityPlayer.UnitySendMessage("Komunikacija", "UlogovaoSeNaGoogle", "");
	}

	// //////////this is for using google plus
	public void GooglePlusSignIn() {
		// Starts the interactive sign-in flow. The outcome arrives later through onSignInSucceeded
		// or onSignInFailed, not as a return value.
		this.beginUserInitiatedSignIn();
	}

	public void GooglePlusSignOut() {

		// The sign-out runs on the UI thread, and any exception there is only printed. The log
		// line below therefore runs before the sign-out has actually happened.
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					UnityPlayerActivity.this.signOut();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Log.i("dule", "pozvao sam log out");
	}

	public void PublishScore(String score) {
		// The score comes from Unity as text. For example, "1500" becomes 1500L. Non-numeric text
		// throws NumberFormatException before anything is submitted.
		long pom = Long.parseLong(score);

		Log.i("dule", "Publish score " + score);
		getGamesClient().submitScore("YOUR_LEADERBOARD_ID", pom);

	}

	// ///leaderboard

	public void Leaderboard() {
		// Posts the leaderboard screen to the UI thread and prints any failure, such as a games
		// client that is not connected. tabela does the same directly, without the thread hop or
		// the catch.
		runOnUiThread(new Runnable() {

			public void run() {

				try {
					startActivityForResult(getGamesClient()
							.getLeaderboardIntent("YOUR_LEADERBOARD_ID"),
							REQUEST_LEADERBOARD);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	public void tabela() {
		startActivityForResult(getGamesClient().getLeaderboardIntent(
				"YOUR_LEADERBOARD_ID"), REQUEST_LEADERBOARD);
	}

	// ////////////////////////////////
	// ////googl po cloud-u
	
	public void SacuvajNaCloud(String nivo){
		// The level arrives as text. For example, "12" is saved as 12, and non-numeric text throws
		// before saveToCloud is reached.
		int pom= Integer.parseInt(nivo);

		saveToCloud(pom);
	}
	
	void loadFromCloud() {
		// Asynchronous: the loaded bytes arrive in onStateLoaded, or in onStateConflict when
		// versions disagree, because this activity is the listener.
		getAppStateClient().loadState(this, OUR_STATE_KEY);
	}

	// Builds the byte array that contains the data for the counter key, then
	// sends it to the server using an immediate updateState call.
	void saveToCloud(int level) {
		// ByteBuffer is big-endian by default, so level 12 is stored as the four bytes 00 00 00
		// 0C. The decoding side reads it back with getInt the same way.
		ByteBuffer b = ByteBuffer.allocate(4);
		b.putInt(level);
		byte[] result = b.array();

		// When the player is not signed in, the level is only logged and dropped. Nothing queues
		// it for a later save.
		if (this.isSignedIn()) {

			getAppStateClient().updateStateImmediate(this, OUR_STATE_KEY, result);

		} else {

			Log.i("dule", "nije logovan pa nece da cuva na cloud");
		}
	}

	// the larger of the local and the server value wins the conflict
	@Override
	public void onStateConflict(int stateKey, String versionId, byte[] localData,
			byte[] serverData) {

		Log.i("dule", "Pre wrap");

		// Each array must hold at least four bytes. A shorter one makes getInt throw
		// BufferUnderflowException before either version is resolved.
		int localLevel=ByteBuffer.wrap(localData).getInt();

		int serverLevel=ByteBuffer.wrap(serverData).getInt();
		int resenje;
		
		Log.i("dule", "Na serveru je "+String.valueOf(serverLevel)+"a lokalno je "+String.valueOf(localLevel));

		// /na serveru je veci broj
		if (serverLevel > localLevel) {
			resenje = serverLevel;
			Log.i("dule", "Conflict server veci");

			getAppStateClient().resolveState(this, OUR_STATE_KEY, versionId, serverData);
		} else { // ako je ovaj lokalni veci
			// Equal values land here as well, so a tie keeps the local copy. Worked example:
			// server 7 and local 9 resolves with the local bytes and sends "9" to Unity under
			// CloudSaveVraca.
			resenje = localLevel;
			Log.i("dule", "Conflict local veci");

			getAppStateClient().resolveState(this, OUR_STATE_KEY, versionId, localData);

		}

		UnityPlayer.UnitySendMessage("Komunikacija", "CloudSaveVraca",
				String.valueOf(resenje));

	}

	@Override
	public void onStateLoaded(int statusCode, int stateKey, byte[] data) {
		switch (statusCode) {

		case AppStateClient.STATUS_OK:

			// Only a successful load reaches Unity. Stale data, missing data, an unknown key and
			// unrecognised statuses are just logged, and the game is sent no reply.
			int rez=ByteBuffer.wrap(data).getInt();
			UnityPlayer.UnitySendMessage("Komunikacija", "CloudSaveVraca",
					String.valueOf(rez));

			Log.i("dule", "AppStateClient.STATUS_OK_______Vracam Unity-u "+String.valueOf(rez));
			break;

		case AppStateClient.STATUS_CLIENT_RECONNECT_REQUIRED:

			Log.i("dule", "AppStateClient.STATUS_CLIENT_RECONNECT_REQUIRED");

			// Reconnects only the app-state client. The load is not retried here, so the game gets
			// no value from this call.
			reconnectClients(CLIENT_APPSTATE);
			break;

		case AppStateClient.STATUS_NETWORK_ERROR_STALE_DATA:
			Log.i("dule", "AppStateClient.STATUS_NETWORK_ERROR_STALE_DATA");

			break;

		case AppStateClient.STATUS_NETWORK_ERROR_NO_DATA:
			Log.i("dule", "AppStateClient.STATUS_NETWORK_ERROR_NO_DATA");
			break;

		case AppStateClient.STATUS_STATE_KEY_NOT_FOUND:
			Log.i("dule", "AppStateClient.STATUS_STATE_KEY_NOT_FOUND");
			break;

		default:
			Log.i("dule", "nesto");
		}
	}

	// ///////////////////////////////////////////////

	@Override
	public void onConnectionFailed(ConnectionResult result) {

	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onDisconnected() {

	}

	@Override
	public void onCancel() {

	}

	
	
	/**
	 * Shared with the video listener in onCreate, which reads it when the view is reported. It
	 * must hold the reward kind before the ad plays, and PustiVunglu sets it first for that
	 * reason.
	 */
	public String stasepustaVungla="";
	public void PustiVunglu(String zastadapustim) {

		stasepustaVungla = zastadapustim;
		
		Log.i("dule", "stasepustaVungla " + stasepustaVungla);

		// When no video is ready, Unity is sent "VunglaNemaOglase" so the game can react instead
		// of waiting for a reward that never comes.
		if (VunglePub.isVideoAvailable(true)) {

			VunglePub.displayIncentivizedAdvert(false);

			Log.i("dule", "video je available" );
		
		} else {
			UnityPlayer.UnitySendMessage("Komunikacija",
					"VunglaNemaOglase", "");

			Log.i("dule", "video nije available"  );
		}

	}
	
	public void Reklame(String odakle) {

		Log.i("interstitial_reklame", "REKLAMEEEE a odakle : "+odakle);

		// The ad activity starts only when isOnline finds a connected Wi-Fi or mobile network.
		// Offline calls do nothing and send nothing back to Unity. The parameter passes through as
		// the "odakle" extra.
		if(isOnline())
		{
			Intent i1 = new Intent(this, ReklameActivity.class);
			i1.putExtra("odakle",odakle);
			startActivity(i1);
		}
	}

	public void ObustaviReklame() {
		if (ra != null) {
			ra.finish();
		}
	}


	public void FacebookSignIn(int score) {
		Log.i("dule", "Pozivam log in");

		LogujSeNaFace(score);
	}

	public void FacebookSignOut(int p) {

		// When there is no active session, a new one is created, made active and closed. Later
		// getActiveSession calls then return a closed session instead of null.
		Session session = Session.getActiveSession();
		if (session != null) {
			if (!session.isClosed()) {
				session.closeAndClearTokenInformation();
			}
		} else {

			session = new Session(getApplicationContext());
			Session.setActiveSession(session);
			session.closeAndClearTokenInformation();

		}

	}

	public void LogovaoSamSeNaFacebook() {
		UnityPlayer.UnitySendMessage("Komunikacija", "UlogovaoSeNaFacebook", "");
	}

	// //Face log in//thsis is for using facebook
	public void LogujSeNaFace(int p) {
		// The argument picks the path after login: -2 asks friends for a life, -1 only logs in,
		// and any other value is treated as a score to share. pom2 is final so the nested
		// callbacks can read it.
		final int pom2 = p;
		if (!isOnline()) {

			runOnUiThread(new Runnable() {
				public void run() {

					Toast.makeText(getApplicationContext(),
							"No internet connection. Please connect to the internet to login to Facebook", Toast.LENGTH_LONG)
							.show();
				}
			});
		} else {

			runOnUiThread(new Runnable() {
				public void run() {
					// start Facebook Login
					Session.openActiveSession(UnityPlayerActivity.this, true,
							new Session.StatusCallback() {

								// callback when session changes state
								@Override
								public void call(final Session session,
										SessionState state, Exception exception) {

									// Forwarding first lets a pending incoming request be fetched
									// as soon as the session opens, before the user object is
									// requested.
									onSessionStateChange(session, state,
											exception);

									if (session.isOpened()) {
										Request.newMeRequest(session,
												new Request.GraphUserCallback() {

													// callback after Graph API
													// response with user object
													@Override
													public void onCompleted(
															GraphUser user,
															Response response) {

														if (user != null) {

															// Written only on the first success per process run,
															// because the flag is set right after and then skips
															// this branch.
															if (!prihvatio) {
																write("5",  "prihvatio");
																prihvatio = true;
															}
															Log.i("fbid",
																	"zove funkciju");
															LogovaoSamSeNaFacebook();

															// this is for Ask
															// friends
															if (pom2 == -2) {

																sendRequestDialog(
																		false,
																		"nesto");
																Log.i("dule",
																		"ask friends for life");

															} else if (pom2 == -1) {// samo se loguje na facebook

																Log.i("dule",
																		"Samo log in na facebook");

															} else {

																// Example: with publish_actions already granted, the
																// post goes out and prolazijednom is reset. Without
																// it, the permission request is made only if
																// prolazijednom is still true, which prevents a
																// second prompt while one is pending.
																List<String> permissions = Session
																		.getActiveSession()
																		.getPermissions();
																if (isSubsetOf(
																		PERMISSIONS2,
																		permissions)) {

																	Zalepi(pom2);

																	prolazijednom = true;

																} else if (prolazijednom) {
																	possstbeztreda(pom2);

																}
															}

														}
													}
												}).executeAsync();
									} else if (state.isClosed()) {
										// On close, prolazijednom is reset so the next login can
										// ask for publish permission again. "0" is written to the
										// file only when no successful login preceded the close.
										prolazijednom = true;
										Log.i("fbid", "Close connection");

										if (prihvatio) {

											Log.i("fbid",
													"prethodno prihvatio permisije i logovao se");

											prihvatio = false;
										} else {
											Log.i("fbid",
													"nije prihvatio permisije ili se nije logovao");
											write("0", "prihvatio");
											prihvatio = false;
										}
									}
								}

								
							});

				}
			});

		}

	}

	/**
	 * Builds a feed post from a randomly chosen text and publishes it with the active session. The
	 * poeni argument does not appear in the message.
	 */
	void Zalepi(int poeni) {

		Bundle params = new Bundle();

		Random rnd = new Random();

		// nextInt(7) returns 0 to 6, so adding 1 picks case 1 to 7 and every value has a branch.
		// For example, 3 builds share3 followed by hash to hash5, each separated by a space.
		int i1 = rnd.nextInt(7) + 1;

		// 50 is only the starting capacity. The builder grows if the chosen strings are longer.
		StringBuilder poruka = new StringBuilder(50);

		switch (i1) {

		case 1:

			poruka.append(getResources().getString(R.string.share1));
			poruka.append(" ");

			// ////facebook sharing hash
			poruka.append(getResources().getString(R.string.hash));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash2));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash3));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash4));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash5));

			break;

		case 2:

			poruka.append(getResources().getString(R.string.share2));
			poruka.append(" ");
			// ////facebook sharing hash
			poruka.append(getResources().getString(R.string.hash));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash2));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash3));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash4));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash5));

			break;

		case 3:

			poruka.append(getResources().getString(R.string.share3));
			poruka.append(" ");

			poruka.append(getResources().getString(R.string.hash));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash2));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash3));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash4));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash5));

			break;

		case 4:
			poruka.append(getResources().getString(R.string.share4));
			poruka.append(" ");

			poruka.append(getResources().getString(R.string.hash));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash2));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash3));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash4));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash5));

			break;

		case 5:
			poruka.append(getResources().getString(R.string.share5));
			poruka.append(" ");

			poruka.append(getResources().getString(R.string.hash));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash2));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash3));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash4));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash5));

			break;

		case 6:
			poruka.append(getResources().getString(R.string.share6));
			poruka.append(" ");

			poruka.append(getResources().getString(R.string.hash));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash2));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash3));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash4));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash5));

			break;

		case 7:
			poruka.append(getResources().getString(R.string.share7));
			poruka.append(" ");

			poruka.append(getResources().getString(R.string.hash));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash2));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash3));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash4));

			poruka.append(" ");
			poruka.append(getResources().getString(R.string.hash5));

			break;

		}

		String msg = poruka.toString();

		params.putString("message", msg);
		// Together with message, these four keys form the feed post. The same picture, link and
		// name are used by publishStory.
		params.putString(
				"picture",
				"http://images.example/512x512.png");
		params.putString("link",
				"https://play.google.com/store/apps/details?id="
						+ "com.torrirex.coolshootinggame");
		params.putString("name", "Monster Killer");

		Request.Callback callback = new Request.Callback() {
			public void onCompleted(Response response) {

				// The "id" lookup only surfaces a malformed reply in the log. Its value is
				// discarded.
				GraphObject graphObject = response.getGraphObject();

				Log.i("reklame", "onCompleted u postovanju");

				if (graphObject != null) {
					try {

						graphObject.getInnerJSONObject().getString("id");

					} catch (JSONException e) {
						Log.i("reklame", "JSON error " + e.getMessage());
					}
				}
				FacebookRequestError error = response.getError();
				// The success toast is posted to the UI thread because this callback is not
				// guaranteed to run there.
				if (error == null) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"Shared on Facebook", Toast.LENGTH_LONG)
									.show();
						}
					});
				}

			}

		};

		Session session = Session.getActiveSession(); // open access to the facebook session

		Request request = new Request(session, "me/feed", params,
				HttpMethod.POST, callback);

		// Make the API call
		RequestAsyncTask task = new RequestAsyncTask(request);
		task.execute();

	}

	public void possstbeztreda(int br) {
		// Does nothing when offline or when no session is open. If publish_actions is missing, it
		// flags the pending request and asks for it. Otherwise it posts immediately through
		// Zalepi.
		if (isOnline()) {

			Session session = Session.getActiveSession();

			if (session != null && (session.isOpened())) {
				// Get the permissions
				List<String> permissions = session.getPermissions();
				if (!isSubsetOf(PERMISSIONS2, permissions)) {
					prolazijednom = false;
					pendingPublishReauthorization = true;
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
							UnityPlayerActivity.this, PERMISSIONS2);
					session.requestNewPublishPermissions(newPermissionsRequest);
				} else {
					Zalepi(br);

				}

			}
		}

	}

	/**
	 * Forwards Facebook session state changes.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	/**
	 * Posts the score to the feed of the logged in Facebook user.
	 */
	@SuppressWarnings("deprecation")
	private void publishStory(int score) {
		Log.i("dule", "Pozivam publish score na facebook");
		Session session = Session.getActiveSession();
		// With no active session, nothing happens. If any permission in PERMISSIONS is missing,
		// permissions are requested and the method returns, so the story is only posted by a later
		// call. The caption embeds the score as decimal text, so 250 appears as "250".
		if (session != null) {
			// Check for publish permissions
			List<String> permissions = session.getPermissions();
			if (!isSubsetOf(PERMISSIONS, permissions)) {
				pendingPublishReauthorization = true;
				Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
						this, PERMISSIONS);
				session.requestNewPublishPermissions(newPermissionsRequest);
				return;
			}

			Bundle params = new Bundle();
			params.putString("caption", "I just scored " + String.valueOf(score)
					+ " on Monster Killer");

			params.putString(
					"picture",
					"http://images.example/512x512.png");
			params.putString("link",
					"https://play.google.com/store/apps/details?id="
							+ "com.torrirex.coolshootinggame");
			params.putString("name", "Monster Killer");

			Request.Callback callback = new Request.Callback() {
				public void onCompleted(Response response) {

					GraphObject graphObject = response.getGraphObject();

					if (graphObject != null) {
						try {

							graphObject.getInnerJSONObject().getString("id");

						} catch (JSONException e) {
							Log.i(TAG, "JSON error " + e.getMessage());
						}
					}
					response.getError();

				}

			};

			Request request = new Request(session, "me/feed", params,
					HttpMethod.POST, callback);

			// Make the API call
			RequestAsyncTask task = new RequestAsyncTask(request);
			task.execute();

		}
	}

	public void FacebookLike() {
		// Opens the page in whatever app handles the link when online. Offline shows a toast and
		// opens nothing.
		if (isOnline()) {
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/ExampleGamePage"));
			startActivity(browserIntent);
		} else {
			Toast.makeText(getApplicationContext(),
					"No active internet connection", Toast.LENGTH_SHORT).show();
		}
	}

	public void AskFriends() {
		// -2 makes the login callback open the ask-for-a-life dialog once the user is fetched.
		LogujSeNaFace(-2);
	}

	// ///////////////////////////////////////////

	private void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		// Runs only when the session is open and a request id is pending. The id is read again
		// from the launch intent's link, which replaces requestId when present. Clearing it
		// afterwards makes each id be fetched only once.
		if (state.isOpened() && requestId != null) {

			Uri intentUri = getIntent().getData();
			if (intentUri != null) {
				String requestIdParam = intentUri
						.getQueryParameter("request_ids");
				if (requestIdParam != null) {
					String array[] = requestIdParam.split(",");

					requestId = array[0];
					Log.i("dule", "state change: Request id bre je: "
							+ requestId);

				}
			}

			getRequestData(requestId);


			Toast.makeText(getApplicationContext(), "Incoming request",
					Toast.LENGTH_SHORT).show();
			requestId = null;
		}

		if (!state.isOpened() && state.isClosed()) {

		}

	}

	// reads an incoming Facebook request: a gifted life or a request for one
	private void getRequestData(final String inRequestId) {
		// start building requests
		Request request = new Request(Session.getActiveSession(), inRequestId,
				null, /* no parameters */
				HttpMethod.GET, new Request.Callback() {
					public void onCompleted(Response response) {
						GraphObject graphObject = response.getGraphObject();
						FacebookRequestError error = response.getError();
						String message = "Incoming request";
						boolean processError = false;
						if (graphObject != null) {
							// The "data" property holds the JSON string attached by
							// sendRequestDialog. For example,
							// {"extra_life":"saljem","social_karma":"5"} from sender id X opens a
							// gift dialog addressed back to X, while "dajem" grants a life in
							// Unity.
							if (graphObject.getProperty("data") != null) {
								try {

									Log.i("dule", "upao sam");

									JSONObject jsonObject = new JSONObject(
											(String) graphObject
													.getProperty("data"));

									String badge = jsonObject
											.getString("extra_life");
									String karma = jsonObject
											.getString("social_karma");
									JSONObject from = ((JSONObject) graphObject
											.getProperty("from"));

									String sender = from.getString("name");

									message = sender + " sent you a gift";
									String reqid = from.getString("id");

									message += "\n\n" + "Badge: " + badge
											+ " Karma: " + karma;

									Log.i("dule", badge);

									// Any other badge value only shows the toast and still lets
									// the request be deleted.
									if (badge.equals("dajem")) {
										Log.i("dule", "JUPIII stigo mi zivot");

										UnityPlayer
												.UnitySendMessage(
														"Komunikacija",
														"DobioZivotSaFacea", "");

									} else if (badge.equals("saljem")) {
										Log.i("dule",
												"Dobio sam zahtev pa saljem zivot");

										sendRequestDialog(true, reqid);
									}

								} catch (JSONException e) {
									processError = true;
									message = "Error getting request info";
								}
							} else if (error != null) {
								processError = true;
								message = "Error getting request info";
							}
						} else {
							message = "Error";
						}

						Toast.makeText(getApplicationContext(), message,
								Toast.LENGTH_LONG).show();
						// Requests that parsed, or that had no data and no error, are deleted so
						// they are not handled again. Failed ones are kept.
						if (!processError) {
							deleteRequest(inRequestId);
						}
					}
				});
		Request.executeBatchAsync(request);

	}

	private void deleteRequest(final String inRequestId) {
		// start building requests
		Request request = new Request(Session.getActiveSession(), inRequestId,
				null, /* no parameters */

				HttpMethod.DELETE, new Request.Callback() {
					// The toast appears whether or not the delete succeeded, because the response
					// is never inspected.
					public void onCompleted(Response response) {

						Toast.makeText(getApplicationContext(),
								"Request deleted", Toast.LENGTH_SHORT).show();
					}
				});

		Request.executeBatchAsync(request);

	}

	// saljem == true gifts a life to IDCoveka, otherwise asks friends for one
	private void sendRequestDialog(boolean saljem, String IDCoveka) {

		// The gift goes to the single id in "to" with extra_life "dajem", which getRequestData on
		// the recipient's side turns into a life. The ask branch below sets no recipient, so the
		// dialog lets the user choose friends.
		if (saljem) {
			Bundle params = new Bundle();

			Log.i("dule", "saljem zivot coveku sa id:" + IDCoveka);

			params.putString("message", "Na ti budalo");
			params.putString("to", IDCoveka);

			params.putString("data",
					"{\"extra_life\":\"dajem\",\"social_karma\":\"5\"}");

			WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(
					this, Session.getActiveSession(), params))
					.setOnCompleteListener(
							new WebDialog.OnCompleteListener() {
								public void onComplete(Bundle values,
										FacebookException error) {

									if (error != null) {
										if (error instanceof FacebookOperationCanceledException) {
											Toast.makeText(
													getApplicationContext(),
													"Request cancelled",
													Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(
													getApplicationContext(),
													"Network Error",
													Toast.LENGTH_SHORT).show();
										}
									} else {

										String requestId = values
												.getString("request");
										// A dialog closed without sending returns no error and no
										// "request" id, so a null id is reported as a
										// cancellation.
										if (requestId != null) {

											Toast.makeText(
													getApplicationContext(),
													"Request sent",
													Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(
													getApplicationContext(),
													"Request cancelled",
													Toast.LENGTH_SHORT).show();
										}
									}
								}
							}).build();
			requestsDialog.show();

		} else {
			Bundle params = new Bundle();

			Log.i("dule", "saljem zahtev za zivot");
			params.putString("message", "please give me a life");

			params.putString("data",
					"{\"extra_life\":\"saljem\",\"social_karma\":\"5\"}");

			WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(
					this, Session.getActiveSession(), params))
					.setOnCompleteListener(
							new WebDialog.OnCompleteListener() {
								public void onComplete(Bundle values,
										FacebookException error) {

									if (error != null) {
										if (error instanceof FacebookOperationCanceledException) {
											Toast.makeText(
													getApplicationContext(),
													"Request cancelled",
													Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(
													getApplicationContext(),
													"Network Error",
													Toast.LENGTH_SHORT).show();
										}
									} else {

										final String requestId = values
												.getString("request");
										if (requestId != null) {

											Toast.makeText(
													getApplicationContext(),
													"Request sent",
													Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(
													getApplicationContext(),
													"Request cancelled",
													Toast.LENGTH_SHORT).show();
										}
									}
								}
							}).build();
			requestsDialog.show();
		}
	}

	/**
	 * Returns true for an empty subset. For example, ["publish_actions"] against a granted
	 * ["email"] returns false on the first miss.
	 */
	private boolean isSubsetOf(Collection<String> subset,
			Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}

	// //////////end of facebook 
	
	public void Tweet() {

		// When online, the tweet composer opens through a view intent with the store link
		// attached. Offline shows a toast instead.
		if (isOnline()) {
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://twitter.com/intent/tweet?text= check out this game&hashtags=androidgames&url=http%3A%2F%2Fplay.google.com/store/apps/details?id="
							+ "com.torrirex.coolshootinggame" + "#tweet-intent"));
			startActivity(browserIntent);
		} else {
			Toast.makeText(getApplicationContext(),
					"No active internet connection", Toast.LENGTH_SHORT).show();
		}
	}

	public void Rate() {
		openStorePage("market://details?id=com.torrirex.coolshootinggame",
				"https://play.google.com/store/apps/details?id=com.torrirex.coolshootinggame");
	}

	public void MoreApps() {
		openStorePage("market://search?q=pub:ExampleDeveloper",
				"https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en");
	}

	private void openStorePage(final String marketPage, final String webPage) {
		// Runs on the UI thread. If no app handles the market URI, ActivityNotFoundException
		// triggers the fallback to the web address.
		runOnUiThread(new Runnable() {
			public void run() {
				Uri uri = Uri
						.parse(marketPage);
				Intent ratingIntent = new Intent(Intent.ACTION_VIEW, uri);

				try {
					startActivity(ratingIntent);
				} catch (ActivityNotFoundException e) {
					Uri uri2 = Uri
							.parse(webPage);
					Intent ratingIntent2 = new Intent(Intent.ACTION_VIEW, uri2);
					startActivity(ratingIntent2);
					Log.w("dule", "Android Market is not installed");
				}
			}
		});
	}

	public void NotificationsOn() {
		Log.i("dule", "palim notifikacije");
		notOn = true;
		// The on state is persisted as "2" and the off state as "0" in the private file
		// "notifikacija".
		write("2", "notifikacija");

	}

	public void NotificationsOff() {
		Log.i("dule", "gasim notifikacije");
		notOn = false;
		write("0", "notifikacija");

		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Also removes any notification already showing under id 34, not just future alarms.
		manager.cancel(34);
	}

	public void PushNotification(int VremeMinuti) {

		Log.i("dule", "zovem notifikacije");

		// The alarm time is computed in int arithmetic. For example, 30 minutes gives 1800 seconds
		// and then 1,800,000 ms added to now. Values above 35791 minutes overflow the product and
		// wrap around.
		final int VremeSekunde = VremeMinuti * 60;
		if (notOn) {

			Intent intent = new Intent(this, NotificationReceiver.class);
			// With FLAG_CANCEL_CURRENT and a fixed request code, each call replaces the earlier
			// PendingIntent, so only the latest alarm is left to fire.
			final PendingIntent pendingIntent = PendingIntent.getBroadcast(
					getApplicationContext(), 5, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);

			AlarmManager alarmManager = (AlarmManager) this
					.getSystemService(ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, System
					.currentTimeMillis()
					+ (VremeSekunde * 1000), pendingIntent);

		}

	}

	public String read(String fileName) {
		String content = "";
		try {
			// The buffer is sized from available(), which for a small private file covers the
			// whole content. A missing file or a read error prints the trace and returns the empty
			// string. Bytes are decoded with the platform default charset.
			FileInputStream ins = openFileInput(fileName);
			byte[] input = new byte[ins.available()];
			while (ins.read(input) != -1) {
			}
			ins.close();
			content += new String(input);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}

	public void write(String content, String fileName) {
		try {
			// MODE_PRIVATE replaces the whole file on each call. Failures are only printed, so
			// callers cannot tell whether the value was stored.
			FileOutputStream outs = openFileOutput(fileName, MODE_PRIVATE);
			outs.write(content.getBytes());
			outs.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isOnline() {
		boolean status = false;
		ConnectivityManager check = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (check != null) {
			NetworkInfo[] info = check.getAllNetworkInfo();
			// Returns true as soon as any Wi-Fi or mobile network is both connected and available.
			// Other network types are ignored, and a missing connectivity service means false.
			for (NetworkInfo network1 : info) {
				String networkname = network1.getTypeName();
				if (networkname.equalsIgnoreCase("WIFI")
						|| (networkname.equalsIgnoreCase("MOBILE")))

				{
					if (network1.isConnected() && network1.isAvailable()) {
						status = true;
					}
				}
			}
		}

		return status;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (Session.getActiveSession() != null) {

			// The Facebook session and UiLifecycleHelper receive only successful results whose
			// code is neither of the two Play Games screen codes. Cancelled results go only to the
			// base class.
			if (resultCode == RESULT_OK && requestCode != REQUEST_LEADERBOARD
					&& requestCode != REQUEST_ACHIEVEMENTS) {

				Session.getActiveSession().onActivityResult(this,
						requestCode, resultCode, data);

				uiHelper.onActivityResult(requestCode, resultCode,
						data);
			}
		}

	}



	public void KojiJezikEclipse() {

		// The resource system picks this string from the folder matching the device locale, and
		// Unity receives it under "JezikIzSistemaJe".
		String kojijelang = getResources().getString(R.string.kojijejezik);

		UnityPlayer.UnitySendMessage("Komunikacija", "JezikIzSistemaJe",
				kojijelang);

	}
	@Override
	protected void onStart() {
		
		super.onStart();
		
		 // Every onStart opens an analytics session with the key from resources. onStop closes it
		 // before the activity's own stop, so the two calls pair up.
		 String apiKey = getResources().getString(R.string.flurryAnalyticsID);

		    // This is the method of starting session
		    FlurryAgent.onStartSession(this, apiKey);

		    Log.i("chartB","Flurry pozvan");
	}

	@Override
	protected void onStop() {
	    // This is the method of ending session
	    FlurryAgent.onEndSession(this);

	    super.onStop();
	}
	

	
	public void FlurryEventPoceoNivo(int rbNivoa){
		
		Log.i("unity","flury event Poceo nivo");
		
		 // The level number is built into the event name. For example, 3 logs "Level 3 started",
		 // and FlurryEventZavrsioNivo logs "Level 3 finished".
		 FlurryAgent.logEvent("Level "+String.valueOf(rbNivoa)+" started");
	}
	
	public void FlurryEventZavrsioNivo(int rbNivoa){
		
		Log.i("unity","flury event Zavrsio nivo");
		
		
		FlurryAgent.logEvent("Level "+String.valueOf(rbNivoa)+" finished");
		 
	}

	public void ProveriOnline(){

		// Answers Unity's connectivity check with "da" when isOnline is true and "ne" otherwise.
		if(isOnline()){
			 Log.i("Unity", "online je i salje poruku Unity - ju");
			UnityPlayer.UnitySendMessage("Komunikacija", "Online", "da");
		}else{
			 Log.i("Unity", "nije online je i salje poruku Unity - ju");
			UnityPlayer.UnitySendMessage("Komunikacija", "Online", "ne");
		}
		
	}

}
