/*
 * Shows an about dialog with the app name, the icon and the installed version name. Its OK button
 * closes it, and its Share button opens a chooser for a plain-text message naming the app with its
 * store link.
 */
package br.com.evvonex.masterdrum;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Sobre {
	/**
	 * PACKAGE feeds both the version lookup and the store link, so it has to match the installed
	 * package id for the version to appear.
	 */
	private static final String PACKAGE = "br.com.evvonex.masterdrum";

	public static void mostrar(final Context context){
		String versionName = "";
		PackageInfo pInfo = null;

		try {
			pInfo = context.getPackageManager().getPackageInfo(PACKAGE,
					PackageManager.GET_META_DATA);

		} catch (PackageManager.NameNotFoundException e) {
		}

		// If the package lookup fails, the message shows "Version: " with nothing after it.
		if (pInfo != null) 
			versionName = pInfo.versionName;
        
		AlertDialog ad = new AlertDialog.Builder(context).create();
		ad.setTitle(R.string.app_name);
		ad.setMessage("Version: " + versionName + "\n" + '\u00A9' + " 2015 Sample Studio");
		ad.setIcon(R.drawable.ic_launcher);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		ad.setButton2("Share",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check the app "+context.getText(R.string.app_name)+" for Android!!!   https://play.google.com/store/apps/details?id="+PACKAGE);
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)); 
				// The chooser is started from the given context with no new-task flag, so callers
				// pass an Activity.
				context.startActivity(Intent.createChooser(sharingIntent, "Share with:")); 
			}
		});
		
		ad.show();        
	}
}
