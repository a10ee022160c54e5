/*
 * Stand-in for a phone's sound device, on Robolectric: its media player is told how long each raw
 * sound is, from the sound file itself, and a looping sound keeps one playback event at a time.
 * Robolectric's player schedules the next loop both from the completion and again after it, so
 * without this the events double with every loop.
 */
package host;

import android.media.MediaPlayer;

import com.sytelin.game.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

@Implements(MediaPlayer.class)
public class SoundDevice extends ShadowMediaPlayer {

	@Override
	public void postEventDelayed(MediaEvent event, long delay) {
		// Unlike ShadowMediaPlayer, drops an already queued copy of this event first.
		getHandler().removeMessages(MEDIA_EVENT, event);
		super.postEventDelayed(event, delay);
	}

	/**
	 * Registers each raw sound with the length its WAV header and size give.
	 */
	public static void load() {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		for (Field field : R.raw.class.getFields()) {
			try {
				int id = field.getInt(null);
				DataSource source = DataSource.toDataSource("android.resource://" + packageName + "/" + id);
				addMediaInfo(source, new MediaInfo(wavMillis(id), 0));
			} catch (IllegalAccessException | IOException e) {
				throw new IllegalStateException("raw sound " + field.getName(), e);
			}
		}
	}

	private static int wavMillis(int id) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
			byte[] header = new byte[44];
			new DataInputStream(in).readFully(header);
			long dataBytes = littleEndian(header, 40);
			long bytesPerSecond = littleEndian(header, 28);
			return (int) (dataBytes * 1000 / bytesPerSecond);
		}
	}

	private static long littleEndian(byte[] bytes, int offset) {
		return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8
				| (bytes[offset + 2] & 0xff) << 16 | (long) (bytes[offset + 3] & 0xff) << 24;
	}
}
