package br.com.evvonex.masterdrum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home screen: one button per drum screen. Also holds the ad unit ids the drum screens use.
 */
public class MainActivity extends Activity {

	public static final String ADMOB_BANNER = "ca-app-pub-0000000000000000/0000000000";
	public static final String ADMOB_INTERSTICIAL = "ca-app-pub-0000000000000000/0000000001";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		abreTela(R.id.btnDrumsPro, DrumsProActivity.class);
		abreTela(R.id.btnElectric, ElectricDrumActivity.class);
		abreTela(R.id.btnRealDrum, RealDrumActivity.class);
		abreTela(R.id.btnPads, ExemplePadsActivity.class);
	}

	// Liga o botao a tela que ele abre
	private void abreTela(int idBotao, final Class<? extends Activity> tela) {
		findViewById(idBotao).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, tela));
			}
		});
	}
}
