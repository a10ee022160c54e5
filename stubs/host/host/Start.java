/*
 * The start of the game on the stand-in host: launches MainActivity on Robolectric through Phone
 * and plays frames until the main menu's egg can be tapped, printing the engine's log (STATIC_LOG),
 * each change of game state and whether the loading image shows. Run it with:
 * mvn -q test -Dtest=Start
 */
package host;

import android.view.View;

import com.sytelin.game.MainActivity;
import com.sytelin.game.R;
import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Start {

	private int printedLogs = 0;
	private GameState shownState = null;
	private int loadingImage = -1;
	private Phone phone;

	@Test
	public void start() {
		phone = Phone.start();
		print();
		boolean eggReady = phone.playUntil(() -> {
			print();
			return GameEngine.currentGameState == MainActivity.gs_main && MainActivity.gs_main.egg.isTouchable;
		}, 60000);
		System.out.println(eggReady ? "The egg can be tapped." : "The egg did not become touchable in 60 s.");
	}

	private void print() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("STATIC_LOG");
		for (; printedLogs < logs.size(); printedLogs++) {
			System.out.println("STATIC_LOG: " + logs.get(printedLogs).msg);
		}
		if (GameEngine.currentGameState != shownState) {
			shownState = GameEngine.currentGameState;
			System.out.println("== game state: " + (shownState == null ? "none" : shownState.getClass().getSimpleName()));
		}
		int visibility = phone.activity.findViewById(R.id.imageView).getVisibility();
		if (visibility != loadingImage) {
			loadingImage = visibility;
			System.out.println("== loading image: " + (visibility == View.VISIBLE ? "shown" : "hidden"));
		}
	}
}
