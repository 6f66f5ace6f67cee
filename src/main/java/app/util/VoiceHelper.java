/*
 * Holds one process-wide speech engine: getInstance creates the helper, init starts the engine,
 * playText speaks, and destroy shuts the engine down and drops the instance.
 */
package app.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks Chinese text through Android's TextToSpeech.
 */
public class VoiceHelper {
    private static VoiceHelper instance;
    private final Context context;
    private TextToSpeech textToSpeech;

    private VoiceHelper(Context context) {
        // The application context is kept so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later callers get the same helper.
     */
    public static synchronized VoiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceHelper(context);
        }
        return instance;
    }

    public void init() {
        if (textToSpeech == null) {
            // The engine starts asynchronously; Chinese is set only once it reports success.
            textToSpeech = new TextToSpeech(context, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                }
            });
        }
    }

    public void playText(String text) {
        // QUEUE_FLUSH drops whatever is still queued or speaking, so the newest text is heard
        // alone.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "metro");
    }

    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        // Clearing instance lets the next getInstance build a new helper, which needs init again.
        instance = null;
    }
}
