// Stand-in for the Facebook SDK: the answer of the in-memory graph to a Request, an object or an
// error.
package com.facebook;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

public class Response {

	private final JSONObject object;
	private final FacebookRequestError error;

	Response(JSONObject object, FacebookRequestError error) {
		this.object = object;
		this.error = error;
	}

	public GraphObject getGraphObject() {
		return object == null ? null : new GraphObject(object);
	}

	public FacebookRequestError getError() {
		return error;
	}
}
