/*
 * The main drum screen: it plays pad sounds on touch, records and replays hits, and shows banner
 * and interstitial ads. onCreate sets up a full-screen landscape window, starts the banner and
 * interstitial ads, finds the views through carregaView, loads the sound resources into the shared
 * SoundManager and attaches the touch and button listeners. TocarSoundPro maps each pad view to a
 * sound index and reports every hit to RecordSound.Calculate_Time. The Rec, Stop and Play buttons
 * and the matching menu items run RecordSound and WriteAndRead or PlaySound on short-lived
 * threads. The Vibrate flag is shared by the button, the menu item and every pad handler.
 */
package br.com.evvonex.masterdrum;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class DrumsProActivity extends Activity {

	/**
	 * Public and static, so the instance assigned in onCreate stays reachable through the class
	 * name. onPause and onDestroy call it without a null check, so they rely on onCreate having
	 * reached the assignment.
	 */
	public static SoundManager vsm;

	// Concentrando toda a tela Drum Kit Pro em um Linear
	private LinearLayout vfloorpro, vridepro, vhihatpro, vhihatclose, vsnaremidpro;
	private LinearLayout vbassdrumpro, vstickpro, vmidtompro, vhitompro, vlowtompro, vcrashpro2, vcrashpro1, vchinapro, vcontrole;
	private Button vbtn_Rec, vbtn_Stop, vbtn_Play, btVibrate;
	/**
	 * One field is reused by all four buttons; each click replaces it with a new 100 ms nudge
	 * animation.
	 */
	private TranslateAnimation trans;
	private AlphaAnimation alpha;

	private AdView adView;
	private InterstitialAd interstitial;
	private LinearLayout linearAnuncio;

	// Uma instancia da classe TouchActions
	private TouchActions vtouchActionspro;

	private View sBass, sSnare, sFloor, sMid, sHiTom, sLowTom;

	/**
	 * A new dialog is created each time mensagemExit runs; this field only holds the latest one so
	 * its button listeners can dismiss it.
	 */
	private CustomDialog customizeDialog = null;

	private Button okButton, cancelButton;
	final Context context = this;
	/**
	 * Set only in onCreateOptionsMenu; the vibration branch of onOptionsItemSelected reads it, so
	 * that branch depends on the menu having been created first.
	 */
	private Menu mMenu;

	/**
	 * Read inside every pad handler on the UI thread. The Vibrate button and the vibration menu
	 * item both toggle it, but each updates only its own label, so the two labels can disagree.
	 */
	private boolean Vibrate = false;

	/**
	 * Relative to the external storage root; the Play paths test only that this file can be opened
	 * before handing playback to PlaySound.
	 */
	private String caminhoGravar;

	/**
	 * Must run after setContentView, because findViewById looks only in the inflated drums_pro
	 * layout; before that every lookup returns null.
	 */
	private void carregaView() {
		vcontrole = (LinearLayout) findViewById(R.id.controlepro);

		vchinapro = (LinearLayout) findViewById(R.id.chinapro);
		vcrashpro2 = (LinearLayout) findViewById(R.id.crashpro2);
		vcrashpro1 = (LinearLayout) findViewById(R.id.crashpro1);
		vmidtompro = (LinearLayout) findViewById(R.id.midtompro);
		vhitompro = (LinearLayout) findViewById(R.id.hitompro);
		vlowtompro = (LinearLayout) findViewById(R.id.lowtompro);
		vridepro = (LinearLayout) findViewById(R.id.ridepro);
		vhihatpro = (LinearLayout) findViewById(R.id.hihatpro);
		vhihatclose = (LinearLayout) findViewById(R.id.hihatclose);
		vsnaremidpro = (LinearLayout) findViewById(R.id.snaremidpro);

		vbassdrumpro = (LinearLayout) findViewById(R.id.bassdrumpro);
		vfloorpro = (LinearLayout) findViewById(R.id.floorpro);
		vstickpro = (LinearLayout) findViewById(R.id.stickpro);

		sBass = findViewById(R.id.vbass);
		sSnare = findViewById(R.id.vsnare);
		sFloor = findViewById(R.id.vfloor);

		sMid = findViewById(R.id.vmid);
		sHiTom = findViewById(R.id.vhitom);
		sLowTom = findViewById(R.id.vlowtom);

		// Botoes de gravar, parar e tocar
		vbtn_Rec = (Button) findViewById(R.id.btn_recbongos);
		vbtn_Stop = (Button) findViewById(R.id.btn_stopbongos);
		vbtn_Play = (Button) findViewById(R.id.btn_playbongos);
		btVibrate = (Button) findViewById(R.id.btn_vibrate);

	}

	/**
	 * Called only from pad handlers when Vibrate is true, giving a 100 ms buzz per hit.
	 */
	private void Vibracao() {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(100);
	}

	/**
	 * If the ad has not finished loading, nothing is shown and the exit goes ahead without an ad.
	 */
	private void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Called once in onCreate and again from onAdClosed, so a fresh ad starts loading after each
	 * one is dismissed.
	 */
	private void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
	}

	/**
	 * Math.random() is in [0, 1), so times 2 it is in [0, 2), the cast gives 0 or 1, and adding 1
	 * gives 1 or 2, roughly equally often. For example, 0.73 becomes 1.46, then 1, then 2.
	 */
	private int sorteioIntersticial() {
		// Vai sortear um valor de 1 - 2
		return 1 + (int) (Math.random() * 2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// requestWindowFeature must come before setContentView, or Android throws. Any
			// exception in this block is caught at the end and only printed, which leaves the
			// screen partly set up.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// Forçando o modo FullScreen
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			// Keeps the display on while the user plays, since touches on the pads may be sparse.
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// Colocando a nova view no layout Drum Kit Pro
			setContentView(R.layout.drums_pro);

			// Faz inicializacao para o ativacaoa da App LavonIntersicival
			// Chama o initializeSdk() método, passando a instância da atividade
			// pai da ação
			AppLovinSdk.initializeSdk(this);

			// Create the interstitial.
			interstitial = new InterstitialAd(this);
			// Both ad unit ids come from MainActivity constants.
			interstitial.setAdUnitId(MainActivity.ADMOB_INTERSTICIAL);

			// Create ad listener.
			interstitial.setAdListener(new AdListener() {
				// Reloading on close makes the next displayInterstitial call likely to find a
				// loaded ad.
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});

			// Begin loading your interstitial.
			requestNewInterstitial();

			// This banner is built in code rather than in the layout, so its size can be chosen
			// from the screen diagonal computed below.
			adView = new AdView(this);
			adView.setAdUnitId(MainActivity.ADMOB_BANNER);

			// DISPLAY METRICS para saber o tamanhao do display do seu pad ou
			// roda
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// density times DENSITY_DEFAULT (160) gives approximate dots per inch. Example:
			// 1280x800 at density 1.0 gives 160 dpi, 8 by 5 inches, and a diagonal of sqrt(64+25)
			// ≈ 9.4. A phone at 1920x1080 and density 3.0 gives 480 dpi and a diagonal of about
			// 4.6 inches.
			double density = dm.density * DisplayMetrics.DENSITY_DEFAULT;
			double x = Math.pow(dm.widthPixels / density, 2.0);
			double y = Math.pow(dm.heightPixels / density, 2.0);
			double screenInches = Math.sqrt(x + y);

			// With the numbers above, the 9.4 inch device gets LEADERBOARD and the 4.6 inch phone
			// gets BANNER. A diagonal of exactly 8 falls through to FULL_BANNER.
			if (screenInches > 8) { // devices with 8+ inches
				adView.setAdSize(AdSize.LEADERBOARD);
			} else if (screenInches > 6) { // devices with 6+ inches
				adView.setAdSize(AdSize.FULL_BANNER);
			} else {
				adView.setAdSize(AdSize.BANNER); // phones
			}

			// The banner is appended to the layoutAnuncio container, so the layout must contain a
			// LinearLayout with that id.
			LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAnuncio);
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// Instanciar o TouchActions para identificar se tocou dentro da
			// View
			vtouchActionspro = new TouchActions();

			// Faz uma chamada ao metodo que carrega as Views
			carregaView();

			// The same path is used by both the Play button and the playSound menu item.
			caminhoGravar = "/EvvoNex/DrumKit/PostSound.txt";

			// this sets up the SoundManager and loads some sounds into it
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Only the volume stream is set before this; getInstance receives this activity as its
			// context.
			vsm = SoundManager.getInstance(this);

			// TocarSoundPro plays only indices 0 to 12. Nothing in this class plays the resources
			// added after the first thirteen.
			vsm.addSound(R.raw.a01chinapro);
			vsm.addSound(R.raw.a02crashpro2);
			vsm.addSound(R.raw.a03crachpro1);
			vsm.addSound(R.raw.a04hitompro);
			vsm.addSound(R.raw.a05midtompro);
			vsm.addSound(R.raw.a06lowtompro);
			vsm.addSound(R.raw.a07ridepro);
			vsm.addSound(R.raw.a08hihatpro);
			vsm.addSound(R.raw.a09hihatclose);
			vsm.addSound(R.raw.a09snarelowpro);
			vsm.addSound(R.raw.a10bassdrumpro);
			vsm.addSound(R.raw.a11floorpro);

			vsm.addSound(R.raw.d01china);
			vsm.addSound(R.raw.d02crash1);
			vsm.addSound(R.raw.d03crash2);
			vsm.addSound(R.raw.d04splash);
			vsm.addSound(R.raw.d05tom1);
			vsm.addSound(R.raw.d06tom2);
			vsm.addSound(R.raw.d07tom3);
			vsm.addSound(R.raw.d08openhh);
			vsm.addSound(R.raw.d09closehh);
			vsm.addSound(R.raw.d10floor);
			vsm.addSound(R.raw.d11kick);
			vsm.addSound(R.raw.d12ride);
			vsm.addSound(R.raw.d13snare);

			vsm.addSound(R.raw.st01);
			vsm.addSound(R.raw.st02);
			vsm.addSound(R.raw.st03);
			vsm.addSound(R.raw.st04);
			vsm.addSound(R.raw.st05);
			vsm.addSound(R.raw.st06);
			vsm.addSound(R.raw.st07);
			vsm.addSound(R.raw.st08);
			vsm.addSound(R.raw.st09);
			vsm.addSound(R.raw.st10);
			vsm.addSound(R.raw.st11);
			vsm.addSound(R.raw.st12);

			vsm.addSound(R.raw.tblock);
			vsm.addSound(R.raw.tcowbell);

			vsm.addSound(R.raw.uchina);
			vsm.addSound(R.raw.ucrash1);
			vsm.addSound(R.raw.ucrash2);
			vsm.addSound(R.raw.usplash);
			vsm.addSound(R.raw.utom1);
			vsm.addSound(R.raw.utom2);
			vsm.addSound(R.raw.utom3);
			vsm.addSound(R.raw.uhhopen);
			vsm.addSound(R.raw.uhhclose);
			vsm.addSound(R.raw.ufoor);
			vsm.addSound(R.raw.ubass);
			vsm.addSound(R.raw.uride);
			vsm.addSound(R.raw.usnare);

			// Chama o Metodo que toca os sons
			TocarSoundPro();

			// Recording starts on a fresh thread here, while the recordSound menu item calls
			// Start_Time directly on the UI thread.
			vbtn_Rec.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The animation moves from x 0 to 3 and from y 3 to 0 over 100 ms, a small
					// press nudge; the Stop, Play and Vibrate buttons use the same one.
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vbtn_Rec.startAnimation(trans);

					Thread threadRec = new Thread() {
						public void run() {
							RecordSound.Start_Time();
							System.out.println("startando to record ");
						}
					};
					threadRec.start();

				}
			});

			// Stop_Time returns the recorded text, and WriteAndRead("DrumKit") writes it off the
			// UI thread. A write failure is only printed.
			vbtn_Stop.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vbtn_Stop.startAnimation(trans);

					
					Thread threadStop = new Thread() {
						public void run() {
							String arquivo = RecordSound.Stop_Time();
							try {
								WriteAndRead objGravar = new WriteAndRead("DrumKit");
								objGravar.writeFile(arquivo);
								System.out.println("Dados gravados " + arquivo);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					};
					threadStop.start();
				}
			});

			// Playback only starts if the file at caminhoGravar opens. A missing file raises
			// FileNotFoundException, an IOException, so nothing is played.
			vbtn_Play.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					vbtn_Play.startAnimation(trans);

					Thread threadLerArquivo = new Thread() {
						public void run() {
							// Instancia a classe File
							File arq = new File(Environment.getExternalStorageDirectory(), caminhoGravar);
							// Utilizandp um try-cath para abrir o
							// rquivo
							try {
								// The reader is opened and closed at once, purely as an existence
								// and readability test.
								new BufferedReader(new FileReader(arq)).close();

								// tempoInicio is reset to 0 before LerArquivo on each new
								// PlaySound.
								PlaySound objPlaySound = new PlaySound();
								objPlaySound.tempoInicio = 0;
								objPlaySound.LerArquivo("DrumKit");

							} catch (IOException e1) {
								e1.printStackTrace();
							}

						}
					};
					threadLerArquivo.start();

				}
			});

			// Toggles the shared Vibrate flag. The button text names the action the next press
			// will take, not the current state.
			btVibrate.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					btVibrate.startAnimation(trans);
					if (Vibrate == false) {
						Vibrate = true;
						btVibrate.setText("Not Vibrate");
					} else {
						Vibrate = false;
						btVibrate.setText("Vibrate");
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Metodo que toca os sons
	public void TocarSoundPro() {
		// One listener on the vcontrole container handles all pads, so the pad views get no touch
		// events of their own. The event coordinates are tested against each pad by isOver.
		vcontrole.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// These checks are separate ifs, not else-if, so a touch inside overlapping pads
				// plays every one of them. isOver answers true only for a finger going down on a
				// pad or sliding into it, so resting, moving within a pad or lifting plays nothing.
				if (vtouchActionspro.isOver(vchinapro, v, event)) {
					// Each hit starts a thread that only posts back to the UI thread, so
					// vibration, playback and timing all run on the UI thread a moment after the
					// touch.
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {
									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(0);

									// Each hit is reported to RecordSound with the same index it
									// plays, so a later replay can map entries back to these sound
									// indices.
									RecordSound.Calculate_Time(0);

								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vcrashpro2, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {
									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(1);
									RecordSound.Calculate_Time(1);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vcrashpro1, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {
									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(2);
									RecordSound.Calculate_Time(2);
								}
							});
						}
					}).start();
				}
				// Mid tom plays index 4 and hi tom index 3, in reverse of their order in this
				// method; keep each pad paired with its index when editing.
				if (vtouchActionspro.isOver(vmidtompro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {
									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(4);
									RecordSound.Calculate_Time(4);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vhitompro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {
									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(3);
									RecordSound.Calculate_Time(3);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vlowtompro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(5);
									RecordSound.Calculate_Time(5);
								}
							});
						}
					}).start();
				} if (vtouchActionspro.isOver(vridepro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(6);
									RecordSound.Calculate_Time(6);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vhihatpro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(7);
									RecordSound.Calculate_Time(7);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vhihatclose, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(8);
									RecordSound.Calculate_Time(8);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vsnaremidpro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(9);
									RecordSound.Calculate_Time(9);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vbassdrumpro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(10);
									RecordSound.Calculate_Time(10);
								}
							});
						}
					}).start();
				}
				if (vtouchActionspro.isOver(vfloorpro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(11);
									RecordSound.Calculate_Time(11);
								}
							});
						}
					}).start();
				}
				// The stick pad uses index 12, the highest index played from this screen.
				if (vtouchActionspro.isOver(vstickpro, v, event)) {
					new Thread(new Runnable() {

						public void run() {
							runOnUiThread(new Runnable() {

								public void run() {

									if (Vibrate == true) {
										Vibracao();
									}
									vsm.playSound(12);
									RecordSound.Calculate_Time(12);
								}
							});
						}
					}).start();
				}

				// Returning true consumes every event, including moves and lifts that play
				// nothing, so the container keeps receiving the whole gesture.
				return true;
			}
		});
	}

	// Trata os itens do menu da atividade
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.About) {
			Sobre.mostrar(this);
		}else  if (id == R.id.exitGame) {
			// finish is called before the ad is chosen; the interstitial is shown while this
			// activity is closing.
			finish();
			// Case 1 shows the interstitial created in onCreate if it has loaded. Case 2 shows the
			// AppLovin ad only when its SDK reports one ready. Either way the exit proceeds even
			// if no ad appears.
			switch (sorteioIntersticial()) {
			case 1:
				displayInterstitial();
				break;
			case 2:
				// Mostra o anuncio AppLovin se estiver pronto
				if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
					AppLovinInterstitialAd.show(this);
				}
				break;

			default:
				break;
			}
			
		} else if (id == R.id.menu_settings) {
		} else if (id == R.id.recordSound) {
			// The menu path starts recording on the UI thread, while the Rec button uses a worker
			// thread for the same call.
			RecordSound.Start_Time();
			System.out.println("startando to record ");

		} else if (id == R.id.stopSound) {
			// This duplicates the Stop button handler, so changes to saving should be made in both
			// places.
			Thread threadStop = new Thread() {
				public void run() {
					String arquivo = RecordSound.Stop_Time();
					try {
						WriteAndRead objGravar = new WriteAndRead("DrumKit");
						objGravar.writeFile(arquivo);
						System.out.println("Dados gravados " + arquivo);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
			threadStop.start();

		} else if (id == R.id.playSound) {
			Thread threadLerArquivo = new Thread() {
				public void run() {
					// Instancia a classe File
					File arq = new File(Environment.getExternalStorageDirectory(), caminhoGravar);

					// Utilizandp um try-cath para abrir o rquivo
					try {
						// This is the same existence test used by the Play button; a missing file
						// prints a stack trace and skips playback.
						new BufferedReader(new FileReader(arq)).close();

						PlaySound objPlaySound = new PlaySound();
						objPlaySound.tempoInicio = 0;
						objPlaySound.LerArquivo("DrumKit");

					} catch (IOException e1) {
						e1.printStackTrace();
					}

				}
			};

			threadLerArquivo.start();

		} else if (id == R.id.vibration) {

			// The item is looked up through mMenu rather than using the item passed in; both refer
			// to the same menu entry.
			MenuItem menuItem = mMenu.findItem(R.id.vibration);

			if (Vibrate == false) {
				Vibrate = true;
				menuItem.setTitle("Not vibrate");
			} else {
				Vibrate = false;
				menuItem.setTitle("Vibrate");
			}

		}
		return true;
	}

	/**
	 * Cria o menu na parte superior da direita
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.drums_pro, menu);
		this.mMenu = menu;

		return true;
	}

	/*
	 * keyCode = 4 obtem o botao BACK, keyCode = 3 obtem o botao HOME; ambos
	 * mostram a mensagem de saida
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed once the exit dialog is shown, so only the dialog closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
			mensagemExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * Mensagem de saida. Se o usuario confirmar, sorteia 1 ou 2: 1 mostra o
	 * anuncio ADMOB, 2 mostra o anuncio AppLovin
	 */
	private void mensagemExit() {

		// The title and message are set, and the buttons looked up, before show is called, so
		// findViewById must already find OkButton and CancelButton in the dialog's content.
		customizeDialog = new CustomDialog(context);
		customizeDialog.setTitle("The best drum kit sound");
		customizeDialog.setMessage("Exit Game? ");

		okButton = (Button) customizeDialog.findViewById(R.id.OkButton);
		cancelButton = (Button) customizeDialog.findViewById(R.id.CancelButton);

		// onClick already runs on the UI thread, so the posted Runnable runs after this handler
		// returns, after dismiss has been called.
		okButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				runOnUiThread(new Runnable() {
					public void run() {
						// This is the same exit sequence as the exitGame menu item: finish, then
						// one of two interstitials chosen by sorteioIntersticial.
						finish();
						switch (sorteioIntersticial()) {
						case 1:
							displayInterstitial();
							break;
						case 2:
							// Mostra o anuncio AppLovin se estiver pronto
							if (AppLovinInterstitialAd.isAdReadyToDisplay(DrumsProActivity.this)) {
								AppLovinInterstitialAd.show(DrumsProActivity.this);
							}
							break;

						default:
							break;
						}

					}
				});
				// Dismissing here closes the dialog before finish runs in the posted Runnable.
				customizeDialog.dismiss();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Fecha o customizeDialog
				customizeDialog.dismiss();

			}
		});

		customizeDialog.show();

	} // mensagemExit()

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("DRUM KIT", "MYonStop is called");
	}

	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * The banner is paused first and any sounds are stopped before the superclass call.
	 */
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		vsm.stopSounds();
		super.onPause();

	}

	/**
	 * The banner is released and playing sounds are stopped; vsm itself stays assigned in the
	 * static field.
	 */
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		vsm.stopSounds();
		super.onDestroy();
	}
}
