// Stand-in for the Facebook SDK: the methods of a graph request.
package com.facebook;

public enum HttpMethod {
	GET, POST, DELETE
}
