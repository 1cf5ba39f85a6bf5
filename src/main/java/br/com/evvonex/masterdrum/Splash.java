package br.com.evvonex.masterdrum;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Runs itself after a 3-second delay to show a loading dialog and then open MainActivity.
 */
public class Splash extends Activity implements Runnable{

	private ProgressDialog progressDialog;
	private Handler handler ;
	
	private InterstitialAd interstitial;
	  
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();  
	    interstitial.loadAd(adRequest);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// tela cheia, sem barra de título e de notificação
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// definir a orientação para paisagem
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// The window features above must be set before this call; requestWindowFeature after
		// content is set throws.
		setContentView(R.layout.activity_splash);
		
		// Create the interstitial
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    // Begin loading your interstitial
	    requestNewInterstitial();
	  
		// atraso de 3 segundos
		handler = new Handler();
		handler.postDelayed(this, 3000);
		
		// When an ad is closed, another one is loaded so one is ready next time.
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Leaving before the delay ends cancels the loading dialog and the switch to MainActivity.
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	
	public void run() {

	final Dialog dialog = ProgressDialog.show(this, "", "Loading Instrument...", false, true);
	// Overrides the cancelable flag passed above, so back cannot close the dialog.
	dialog.setCancelable(false);

	dialog.show();

		// Waits half a second off the UI thread before switching screens.
		Thread threadTrocaTela = new Thread() {
			public void run() {
				
				try {
					Thread.sleep(500);
					
					// abre a MainActivity
					Intent trocatela = new Intent(getBaseContext(), MainActivity.class);
					startActivity(trocatela);

					// fecha o diálogo e encerra o splash
					dialog.dismiss();
					// Finishing removes the splash from the back stack, so back from MainActivity
					// does not return here.
					finish();
				} catch (Exception e) {
					Log.e("Drum Free",e.getLocalizedMessage(), e);
				}
			}
		};
		threadTrocaTela.start();
	}
}
