/*
 * Static helpers around the system vibrator service: a one-shot buzz for a duration, a pattern
 * played once or looped, and a cancel. Each call fetches the service again, so nothing is stored
 * between calls.
 */
package com.alrilix.momo.newcall;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 */
public class VibratorUtils {


	public static void Vibrate(final Activity activity, long milliseconds) {
		Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
		vib.vibrate(milliseconds);
	}

	public static void Vibrate(final Activity activity, long[] pattern,boolean isRepeat) {
		Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		// A repeat index of 1 loops from the pattern's second entry, so the leading delay plays
		// only on the first pass; -1 plays once.
		vib.vibrate(pattern, isRepeat ? 1 : -1);
	}

	/**
	 * 生成一种震动规律
	 */
	public static void Vibrate(final Context context, long[] pattern,boolean isRepeat) {
		Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(pattern, isRepeat ? 1 : -1);
	}

	public static void stop(final Context context) {
		Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
		vib.cancel();
	}
}
