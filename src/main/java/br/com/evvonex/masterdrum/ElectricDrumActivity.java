/*
 * Runs a full-screen, landscape electric drum kit. Twelve pad layouts sit inside one touch-tracked
 * container, and each pad plays a fixed sound index through the shared SoundManager at the current
 * rate iRate while also passing that index to RecordSound.Calculate_Time. The Rec and Stop
 * buttons, and their menu twins, start RecordSound timing; on stop they write the returned string
 * through WriteAndRead under "ElectricDrumKit", and Play hands replay to PlaySoundElectric after
 * opening the saved file. A looping MediaPlayer track, toggled by btSound, plays under the kit and
 * follows the pause and resume lifecycle. onCreate must run carregaView before wiring any
 * listener, and sonsRaw adds all sounds before the pad listener is attached.
 */
package br.com.evvonex.masterdrum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Owns every view reference and toggle flag; the static fields vsme, iRate and eRealDrum outlive
 * any single instance because they belong to the class.
 */
public class ElectricDrumActivity extends Activity {

	private Menu mMenu;
	/**
	 * Toggled by btVibrate and by the vibration menu item; while true, each pad hit also calls
	 * Vibracao.
	 */
	private boolean Vibrate = false;
	private AlphaAnimation alpha;
	/**
	 * Loaded from R.anim.anim1 in onCreate and attached to a pad after every hit.
	 */
	private Animation resultadoAnim;
	/**
	 * Replaced with a new 3-pixel, 100 ms nudge on every button press and pad hit, so it only ever
	 * holds the latest one.
	 */
	private TranslateAnimation trans;
	/* banner Anuncio */
	private AdView adView;
	/**
	 * True means no recording was started from the Rec button; Rec sets it false and Stop sets it
	 * back to true, which also drives the Rec and Stop drawables.
	 */
	private boolean gravar;
	private boolean play;
	/**
	 * Set true by Rec and false by Stop; onCreate reads it once, right after setting it true.
	 */
	private boolean stop;
	/**
	 * Background-music toggle, flipped only on the UI thread by btSound and read by onResume to
	 * restart the track.
	 */
	private boolean mTick = false;
	private SeekBar volumeBar;
	private AudioManager amanager;
	private MediaPlayer musicaEletronica;
	/**
	 * Assigned in sonsRaw and used by the pad handlers, onKeyDown, onPause and onDestroy, so
	 * sonsRaw must have run before any of them.
	 */
	public static SoundManager vsme;
	/**
	 * Set by the rotation dialog to a value from 0.5 to 2.0 in steps of 0.1 and passed to every
	 * playSoundRealDrum call.
	 */
	public static float iRate = 1.0f;// roda o som em uma velocidade;
	/**
	 * Resolved against the external storage directory; Play opens this file before handing
	 * playback to PlaySoundElectric.
	 */
	private String caminhoGravar;
	public static boolean eRealDrum = false; // este boolean são quando o som esta
												// rodando pela reproducao do
												// arquivo lido

	/* variaveis do layout */
	private Handler handler;
	private LinearLayout linearAnuncio;
	private LinearLayout vcontrole, vb1, vb2, vb3, vb4, vb5, vb6, vb7, vb8, vb9,
			vb10, vb11, vb12;
	private TouchActions vtouchActionspro;

	private Button btnRotacao, btnRec, btnStop, btnPlay, btVibrate, btSound,
			vbtn_Rec, vbtn_Stop, vbtn_Play;

	/**
	 * MediaPlayer.create returns an already prepared player, so the btSound handler can call start
	 * directly; create returns null if the resource cannot be opened.
	 */
	private void mediaPlayerInsert() {
		musicaEletronica = MediaPlayer.create(this, R.raw.xsoundelectric);
	}

	/*
	 * metodo para controlar o volume da bateria
	 */
	private void initControls() {
		// Any exception, such as a missing SeekBar, is printed, and the bar is then left without a
		// listener.
		try {
			volumeBar = (SeekBar) findViewById(R.id.SeekBar01);
			amanager = (AudioManager) getSystemService(AUDIO_SERVICE);
			// The bar's range equals the music stream's step count, so progress maps one to one
			// onto volume steps; with a device maximum of 15, progress 7 sets index 7.
			volumeBar.setMax(amanager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			// This runs before the listener is attached, so setting the starting progress does not
			// call setStreamVolume.
			volumeBar.setProgress(amanager
					.getStreamVolume(AudioManager.STREAM_MUSIC));

			volumeBar
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Flags of 0 show no system volume panel and play no feedback sound.
							// Both user drags and programmatic changes reach this line.
							amanager.setStreamVolume(
									AudioManager.STREAM_MUSIC, progress, 0);
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All setup shares one try, so an exception partway through leaves the later buttons
		// unwired while the activity still shows.
		try {

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// requestWindowFeature only takes effect before setContentView, which is why the
			// window setup comes first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow()
					.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			setContentView(R.layout.activity_electric_drum);

			// ------------------------------------
			// Create the adView
			adView = new AdView(this);
			adView.setAdUnitId(MainActivity.ADMOB_BANNER);

			// We need to find out the screen density so we know which size to
			// use
			DisplayMetrics dm = getResources().getDisplayMetrics();

			// Estimates dpi as density times 160. Example: 1080x1920 pixels at density 3.0 gives
			// 480 dpi, so the sides are 2.25 and 4.0 inches and the diagonal is sqrt(5.0625 + 16),
			// about 4.59 inches.
			double density = dm.density * DisplayMetrics.DENSITY_DEFAULT;
			double x = Math.pow(dm.widthPixels / density, 2);
			double y = Math.pow(dm.heightPixels / density, 2);
			double screenInches = Math.sqrt(x + y);

			// Diagonals over 8 inches get the leaderboard, those over 6 get the full banner, and
			// the rest get the standard banner; the 4.59-inch example above takes BANNER.
			if (screenInches > 8) {
				adView.setAdSize(AdSize.LEADERBOARD);
			} else if (screenInches > 6) {
				adView.setAdSize(AdSize.FULL_BANNER);
			} else {
				adView.setAdSize(AdSize.BANNER);
			}

			// Find your LinearLayout container that will hold the adView
			LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAnuncio);
			layout.addView(adView);
			// Initiate a generic request to load an ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// ----------------------------------------
			carregaView();

			// Starting state is not recording, with the Stop button in its inactive look until Rec
			// is pressed.
			gravar = true;
			play = true;
			stop = true;
			eRealDrum = false;
			resultadoAnim = AnimationUtils.loadAnimation(this, R.anim.anim1);
			mediaPlayerInsert();
			initControls();
			// Path relative to external storage; the same string is used by the Play button and
			// the play menu item.
			caminhoGravar = "/EvvoNex/ElectricDrumKit/PostSound.txt"; // nome do arquivo
			btnStop.setBackgroundResource(R.drawable.botaonotstop);
			/* metodo para iniciar a gravacao */
			if (gravar == true) {
				btnRec.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// aparente animacao do botao
						trans = new TranslateAnimation(0, 3, 3, 0);
						trans.setDuration(100);
						btnRec.startAnimation(trans);

						// The drawable and flag changes are posted to the UI thread while
						// Start_Time runs on this worker thread, so the two may happen in either
						// order.
						Thread thStartRecord = new Thread() {
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										stop = true;
										btnStop.setBackgroundResource(R.drawable.botaostop);
										gravar = false;
										btnRec.setBackgroundResource(R.drawable.botaonotrec);
									}
								});

								RecordSound.Start_Time();
								System.out.println("startando to record ");
							}
						};
						thStartRecord.start();
					}
				});
			}

			/* metodo para parar gravacao */
			if (stop == true) {
				btnStop.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// aparente animacao do botao
						trans = new TranslateAnimation(0, 3, 3, 0);
						trans.setDuration(100);
						btnStop.startAnimation(trans);

						Thread thStopRecord = new Thread() {

							public void run() {
								// Stop_Time runs off the UI thread and its string is written to
								// storage on the same worker thread. An IOException from writing
								// is only printed.
								String arquivo = RecordSound.Stop_Time();
								try {

									runOnUiThread(new Runnable() {
										public void run() {
											stop = false;
											// The buttons are reset only when recording had been
											// started from Rec; a Stop pressed without a Rec only
											// clears the stop flag.
											if (gravar == false) {
												gravar = true;
												btnRec.setBackgroundResource(R.drawable.botaorec);
												btnStop.setBackgroundResource(R.drawable.botaonotstop);
											}
										}

									});
									WriteAndRead objGravar = new WriteAndRead(
											"ElectricDrumKit");
									objGravar.writeFile(arquivo);
									System.out.println("Dados gravados "
											+ arquivo);

								} catch (IOException e) {
									e.printStackTrace();
								}

							}
						};
						thStopRecord.start();
					}
				});
			}
			/* START PLAY TUNE */
			btnPlay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// aparente animacao do botao
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					btnPlay.startAnimation(trans);

					Thread thLerArquivo = new Thread() {

						public void run() {

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									gravar = false;
									btnRec.setBackgroundResource(R.drawable.botaorec);
									btnStop.setBackgroundResource(R.drawable.botaonotstop);
								}

							});
							File arq = new File(
									Environment.getExternalStorageDirectory(),
									caminhoGravar);

							try {
								// eRealDrum is set before the file check, so it stays true even
								// when the file is missing, until onPause or onCreate clears it.
								eRealDrum = true;
								// Opening and closing a reader serves as an existence check: a
								// missing file throws FileNotFoundException, an IOException, and
								// skips playback.
								new BufferedReader(new FileReader(arq)).close();

								PlaySoundElectric objPlaySound = new PlaySoundElectric();
								// Replay starts its timing from 0 before the file is read.
								objPlaySound.tempoInicio = 0;
								objPlaySound.LerArquivo("ElectricDrumKit");

							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					};
					thLerArquivo.start();
				}
			});

			/* start background music */
			btSound.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// aparente animacao do botao
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					btSound.startAnimation(trans);

					// The worker thread only posts to the UI thread, so mTick and the MediaPlayer
					// are touched only there, as in onResume.
					Thread thSound = new Thread() {

						public void run() {

							try {
								runOnUiThread(new Runnable() {
									public void run() {

										// The first press turns looping music on; each later press
										// alternates pause and start, and start continues from the
										// paused position.
										mTick = !mTick;
										if (mTick) {
											btSound.setBackgroundResource(R.drawable.sound);
											musicaEletronica.setLooping(true);
											musicaEletronica.start();
										} else {
											btSound.setBackgroundResource(R.drawable.notsound);
											musicaEletronica.pause();
										}
									}
								});
							} catch (Exception e) {
								// The message comes from getLocalizedMessage, which can be null
								// for some exceptions.
								Log.e("CLUBES BRASIL", e.getLocalizedMessage(),
										e);
							}
						}
					};
					thSound.start();
				}
			});

			// A fresh dialog is built on every press, with sixteen rate choices.
			btnRotacao.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AlertDialog.Builder mensagem = new AlertDialog.Builder(
							ElectricDrumActivity.this);
					handler = new Handler();
					final String ROTACAO[] = { "0.5", "0.6", "0.7", "0.8",
							"0.9", "1.0", "1.1", "1.2", "1.3", "1.4", "1.5",
							"1.6", "1.7", "1.8", "1.9", "2.0" };

					mensagem.setTitle("Select rotation of sound");
					mensagem.setItems(ROTACAO,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									System.out.println("valor item: " + item);
									// Item index i maps to rate 0.5 + 0.1 × i; for example, item
									// 7, shown as "1.2", sets iRate to 1.2f. Any index outside 0
									// to 15 changes nothing.
									switch (item) {
									case 0:
										dialog.cancel();
										iRate = 0.5f;
										break;
									case 1:
										dialog.cancel();
										iRate = 0.6f;
										break;
									case 2:
										dialog.cancel();
										iRate = 0.7f;
										break;
									case 3:
										dialog.cancel();
										iRate = 0.8f;
										break;
									case 4:
										dialog.cancel();
										iRate = 0.9f;
										break;
									case 5:
										dialog.cancel();
										iRate = 1.0f;
										break;
									case 6:
										dialog.cancel();
										iRate = 1.1f;
										break;
									case 7:
										dialog.cancel();
										iRate = 1.2f;
										break;
									case 8:
										dialog.cancel();
										iRate = 1.3f;
										break;
									case 9:
										dialog.cancel();
										iRate = 1.4f;
										break;
									case 10:
										dialog.cancel();
										iRate = 1.5f;
										break;
									case 11:
										dialog.cancel();
										iRate = 1.6f;
										break;
									case 12:
										dialog.cancel();
										iRate = 1.7f;
										break;
									case 13:
										dialog.cancel();
										iRate = 1.8f;
										break;
									case 14:
										dialog.cancel();
										iRate = 1.9f;
										break;
									case 15:
										dialog.cancel();
										iRate = 2.0f;
										break;

									}
								}
							});
					mensagem.show();
				}

			});

			// The hardware volume keys then adjust the same music stream that the seek bar sets.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Must follow carregaView, because sonsRaw ends by calling tocarSoundElectric, which
			// reads vcontrole and the pad fields.
			sonsRaw();

			btVibrate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// aparente animacao do botao
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					btVibrate.startAnimation(trans);

					// Each press flips the flag and swaps the button drawable.
					if (Vibrate != true) {
						Vibrate = true;
						btVibrate.setBackgroundResource(R.drawable.btnnotvibrate);
					} else {
						Vibrate = false;
						btVibrate.setBackgroundResource(R.drawable.btnvibrate);
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * funcao para carregar os controles da "batteria"
	 */
	private void carregaView() {

		// Needs setContentView to have run; otherwise each lookup returns null and the later
		// listener setup fails inside onCreate's try.
		vcontrole = (LinearLayout) findViewById(R.id.controle);
		vb1 = (LinearLayout) findViewById(R.id.b1);
		vb2 = (LinearLayout) findViewById(R.id.b2);
		vb3 = (LinearLayout) findViewById(R.id.b3);
		vb4 = (LinearLayout) findViewById(R.id.b4);
		vb5 = (LinearLayout) findViewById(R.id.b5);
		vb6 = (LinearLayout) findViewById(R.id.b6);
		vb7 = (LinearLayout) findViewById(R.id.b7);
		vb8 = (LinearLayout) findViewById(R.id.b8);
		vb9 = (LinearLayout) findViewById(R.id.b9);
		vb10 = (LinearLayout) findViewById(R.id.b10);
		vb11 = (LinearLayout) findViewById(R.id.b11);
		vb12 = (LinearLayout) findViewById(R.id.b12);
		btVibrate = (Button) findViewById(R.id.btn_vibrate);
		btnRotacao = (Button) findViewById(R.id.botaorotacao);
		btnRec = (Button) findViewById(R.id.botaorec);
		btnStop = (Button) findViewById(R.id.botaostop);
		btnPlay = (Button) findViewById(R.id.botaoplay);
		btSound = (Button) findViewById(R.id.btnsound);
	}

	/**
	 * carregar som e tocar real sounds drum
	 */
	private void sonsRaw() {
		// Registers 52 raw resources in a fixed order; the pad handlers refer to sounds by numeric
		// index, so this order is kept together with the numbers 25 to 36 used there.
		vsme = SoundManager.getInstance(this);
		vsme.addSound(R.raw.a01chinapro);
		vsme.addSound(R.raw.a02crashpro2);
		vsme.addSound(R.raw.a03crachpro1);
		vsme.addSound(R.raw.a04hitompro);
		vsme.addSound(R.raw.a05midtompro);
		vsme.addSound(R.raw.a06lowtompro);
		vsme.addSound(R.raw.a07ridepro);
		vsme.addSound(R.raw.a08hihatpro);
		vsme.addSound(R.raw.a09hihatclose);
		vsme.addSound(R.raw.a09snarelowpro);
		vsme.addSound(R.raw.a10bassdrumpro);
		vsme.addSound(R.raw.a11floorpro);

		vsme.addSound(R.raw.d01china);
		vsme.addSound(R.raw.d02crash1);
		vsme.addSound(R.raw.d03crash2);
		vsme.addSound(R.raw.d04splash);
		vsme.addSound(R.raw.d05tom1);
		vsme.addSound(R.raw.d06tom2);
		vsme.addSound(R.raw.d07tom3);
		vsme.addSound(R.raw.d08openhh);
		vsme.addSound(R.raw.d09closehh);
		vsme.addSound(R.raw.d10floor);
		vsme.addSound(R.raw.d11kick);
		vsme.addSound(R.raw.d12ride);
		vsme.addSound(R.raw.d13snare);

		vsme.addSound(R.raw.st01);
		vsme.addSound(R.raw.st02);
		vsme.addSound(R.raw.st03);
		vsme.addSound(R.raw.st04);
		vsme.addSound(R.raw.st05);
		vsme.addSound(R.raw.st06);
		vsme.addSound(R.raw.st07);
		vsme.addSound(R.raw.st08);
		vsme.addSound(R.raw.st09);
		vsme.addSound(R.raw.st10);
		vsme.addSound(R.raw.st11);
		vsme.addSound(R.raw.st12);

		vsme.addSound(R.raw.tblock);
		vsme.addSound(R.raw.tcowbell);

		vsme.addSound(R.raw.uchina);
		vsme.addSound(R.raw.ucrash1);
		vsme.addSound(R.raw.ucrash2);
		vsme.addSound(R.raw.usplash);
		vsme.addSound(R.raw.utom1);
		vsme.addSound(R.raw.utom2);
		vsme.addSound(R.raw.utom3);
		vsme.addSound(R.raw.uhhopen);
		vsme.addSound(R.raw.uhhclose);
		vsme.addSound(R.raw.ufoor);
		vsme.addSound(R.raw.ubass);
		vsme.addSound(R.raw.uride);
		vsme.addSound(R.raw.usnare);
		// Called last, so pads only respond once every sound has been added.
		tocarSoundElectric();
	}

	/* METODO PARA CONTROLAR A VIBRACAO AO BATER A BATEIRA */
	private void Vibracao() {
		// Vibrates for 100 ms per hit; this needs the VIBRATE permission.
		Vibrator objVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		objVibrator.vibrate(100L);
	}

	/* METODO PARA TOCAR A BATERIA (sound drums example ) */
	public void tocarSoundElectric() {
		// A single listener on the container serves all twelve pads. The else-if chain tests vb1
		// to vb12 in order, so at most one pad fires per event, and pad vbN plays index 24 + N;
		// for example, vb5 plays 29.
		vtouchActionspro = new TouchActions();

		vcontrole.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// isOver answers true only for a finger going down on a pad or sliding into it, so
				// moving within a pad or lifting a finger plays nothing.
				if (vtouchActionspro.isOver(vb1, v, event)) {

					// The nudge animation is started, and then resultadoAnim is attached to the
					// same pad.
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb1.startAnimation(trans);
					vb1.setAnimation(resultadoAnim);

					// The thread only posts back to the UI thread, so vibration, playback and
					// Calculate_Time all run there, after this touch event has returned.
					new Thread(new Runnable() {
						public void run() {

							runOnUiThread(new Runnable() {
								public void run() {
									if (Vibrate == true) {
										Vibracao();
									}
									// The index passed to Calculate_Time matches the one played,
									// so recorded timings name the same sound.
									vsme.playSoundRealDrum(25, iRate);
									RecordSound.Calculate_Time(25);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb2, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb2.startAnimation(trans);
					vb2.setAnimation(resultadoAnim);
					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(26, iRate);
									RecordSound.Calculate_Time(26);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb3, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb3.startAnimation(trans);
					vb3.setAnimation(resultadoAnim);

					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(27, iRate);
									RecordSound.Calculate_Time(27);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb4, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb4.startAnimation(trans);
					vb4.setAnimation(resultadoAnim);

					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(28, iRate);
									RecordSound.Calculate_Time(28);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb5, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb5.startAnimation(trans);
					vb5.setAnimation(resultadoAnim);

					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(29, iRate);
									RecordSound.Calculate_Time(29);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb6, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb6.startAnimation(trans);
					vb6.setAnimation(resultadoAnim);

					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(30, iRate);
									RecordSound.Calculate_Time(30);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb7, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb7.startAnimation(trans);
					vb7.setAnimation(resultadoAnim);

					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(31, iRate);
									RecordSound.Calculate_Time(31);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb8, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb8.startAnimation(trans);
					vb8.setAnimation(resultadoAnim);
					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(32, iRate);
									RecordSound.Calculate_Time(32);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb9, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb9.startAnimation(trans);
					vb9.setAnimation(resultadoAnim);

					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(33, iRate);
									RecordSound.Calculate_Time(33);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb10, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb10.startAnimation(trans);
					vb10.setAnimation(resultadoAnim);
					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(34, iRate);
									RecordSound.Calculate_Time(34);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb11, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb11.startAnimation(trans);
					vb11.setAnimation(resultadoAnim);
					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(35, iRate);
									RecordSound.Calculate_Time(35);
								}
							});
						}
					}).start();

				} else if (vtouchActionspro.isOver(vb12, v, event)) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vb12.startAnimation(trans);
					vb12.setAnimation(resultadoAnim);

					new Thread(new Runnable() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsme.playSoundRealDrum(36, iRate);
									RecordSound.Calculate_Time(36);
								}
							});
						}
					}).start();
				}
				// Returning true for every event, even one that hits no pad, keeps the container
				// receiving the rest of the gesture, so a finger can slide from pad to pad.
				return true;
			}
		});
	}

	/**
	 * The menu repeats the recording controls but changes no button drawables or recording flags.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.About:
			Sobre.mostrar(this);
			break;
		case R.id.exitGame:
			finish();
			break;
		case R.id.menu_settings:

			break;
		case R.id.recordSound:
			// Unlike the Rec button, this calls Start_Time directly on the UI thread.
			RecordSound.Start_Time();
			System.out.println("startando to record ");
			break;
		case R.id.stopSound:
			Thread threadStop = new Thread() {
				public void run() {
					String arquivo = RecordSound.Stop_Time();
					try {

						WriteAndRead objGravar = new WriteAndRead("ElectricDrumKit");
						objGravar.writeFile(arquivo);
						System.out.println("Dados gravados " + arquivo);

					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			};
			threadStop.start();
			break;
		case R.id.playSound:
			// Unlike the Play button, this path leaves eRealDrum unchanged.
			Thread threadLerArquivo = new Thread() {

				public void run() {
					File arq = new File(
							Environment.getExternalStorageDirectory(),
							caminhoGravar);

					try {
						new BufferedReader(new FileReader(arq)).close();

						PlaySoundElectric objPlaySound = new PlaySoundElectric();
						objPlaySound.tempoInicio = 0;
						objPlaySound.LerArquivo("ElectricDrumKit");

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
			threadLerArquivo.start();

			break;
		case R.id.vibration:
			// mMenu is set in onCreateOptionsMenu, which has run before any item can be selected.
			MenuItem menuItem = mMenu.findItem(R.id.vibration);
			if (Vibrate == false) {
				Vibrate = true;
				menuItem.setTitle("Not vibrate");

			} else {
				Vibrate = false;
				menuItem.setTitle("Vibrate");
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.drums_pro, menu);
		mMenu = menu;
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Only the first back-key event counts, so holding the key does not repeat it; pad sounds
		// stop before the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			vsme.stopSounds();
			finish();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// onPause has already paused the track by this point in the normal lifecycle, so this
		// check usually finds it not playing.
		if (musicaEletronica.isPlaying())
			musicaEletronica.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Background music paused by onPause plays on again if it was on.
		if (mTick) {
			musicaEletronica.start();
		}
	}

	/**
	 * Called when the activity is paused by the OS.
	 */
	@Override
	public void onPause() {
		// The ad is paused before the superclass call, the reverse of onResume, which resumes it
		// after.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		if (musicaEletronica.isPlaying()) {
			musicaEletronica.pause();
		}
		// Stops pad sounds and clears the replay flag whenever the activity leaves the foreground.
		vsme.stopSounds();
		eRealDrum = false;
	}

	/**
	 * Called before the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
			vsme.stopSounds();
		}
		// After release the player can no longer be used, so it is released as the last step
		// before super.onDestroy.
		musicaEletronica.release();
		super.onDestroy();
	}
}
