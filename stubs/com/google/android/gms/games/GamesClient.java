// Stand-in for Google Play Games and its leaderboard server: each leaderboard's best score is kept
// in memory. Like a disconnected client, it throws IllegalStateException when the player is not
// signed in.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {

	public static final String ACTION_LEADERBOARD = "games.stand-in.LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
	public static final String EXTRA_SCORE = "score";

	private final Map<String, Long> bestScores = new HashMap<String, Long>();
	private final BaseGameActivity activity;

	public GamesClient(BaseGameActivity activity) {
		this.activity = activity;
	}

	public void submitScore(String leaderboardId, long score) {
		connected();
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		connected();
		Intent intent = new Intent(ACTION_LEADERBOARD);
		intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		if (bestScores.containsKey(leaderboardId)) {
			intent.putExtra(EXTRA_SCORE, bestScores.get(leaderboardId).longValue());
		}
		return intent;
	}

	private void connected() {
		if (!activity.isSignedIn()) {
			throw new IllegalStateException("not signed in");
		}
	}
}
