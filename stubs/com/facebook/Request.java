// Stand-in for the Facebook Graph API and its server: requests run against an in-memory graph that
// holds the one local user ("me"), the posts made to its feed and the app requests it sent. Each
// request served is written to the log under tag "Facebook", a POST with the object it stored.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private static final String ME_ID = "100001";
	private static final String ME_NAME = "Local Player";

	private static final Map<String, JSONObject> graph = new HashMap<String, JSONObject>();
	private static int lastId = 0;

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod,
			Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			public void onCompleted(Response response) {
				GraphObject user = response.getGraphObject();
				callback.onCompleted(user == null ? null : new GraphUser(user.getInnerJSONObject()), response);
			}
		});
	}

	public static RequestAsyncTask executeBatchAsync(Request... requests) {
		return new RequestAsyncTask(requests).execute();
	}

	public RequestAsyncTask executeAsync() {
		return executeBatchAsync(this);
	}

	/** Runs the request against the graph and hands its answer to the callback. */
	void run() {
		Response response = executeAndWait();
		if (callback != null) {
			callback.onCompleted(response);
		}
	}

	public Response executeAndWait() {
		try {
			return new Response(answer(), null);
		} catch (JSONException | FacebookException e) {
			return new Response(null, new FacebookRequestError(e.getMessage()));
		}
	}

	/**
	 * Unlike the Facebook SDK, which sends each request to the Graph API over HTTP, this stub
	 * answers from the static map. Objects and the id counter therefore persist across requests
	 * and across tests in one JVM.
	 */
	private JSONObject answer() throws JSONException {
		if (session == null || !session.isOpened()) {
			throw new FacebookException("no open session");
		}
		if (httpMethod == HttpMethod.POST) {
			if (graphPath.equals("me/feed") && !session.getPermissions().contains("publish_actions")) {
				throw new FacebookException("publish_actions is needed to post to the feed");
			}
			JSONObject object = new JSONObject();
			for (String key : parameters.keySet()) {
				object.put(key, parameters.getString(key));
			}
			String id = ME_ID + "_" + (++lastId);
			object.put("id", id);
			object.put("from", me());
			graph.put(id, object);
			Log.i("Facebook", "POST " + graphPath + " " + object);
			return new JSONObject().put("id", id);
		}
		JSONObject object = graphPath.equals("me") ? me() : graph.get(graphPath);
		if (object == null) {
			throw new FacebookException("unknown object " + graphPath);
		}
		Log.i("Facebook", httpMethod + " " + graphPath);
		if (httpMethod == HttpMethod.DELETE) {
			graph.remove(graphPath);
			return new JSONObject().put("success", true);
		}
		return object;
	}

	private static JSONObject me() throws JSONException {
		return new JSONObject().put("id", ME_ID).put("name", ME_NAME);
	}
}
