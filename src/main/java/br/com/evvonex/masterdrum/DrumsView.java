package br.com.evvonex.masterdrum;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class DrumsView extends View {
	
	// Posição do primeiro retângulo
	public static final int FIRST_RECT_LEFT = 7;
	public static final int FIRST_RECT_TOP = 70;
	public static final int FIRST_RECT_RIGHT = 120;
	public static final int FIRST_RECT_BOTTOM = 150;
	 
	// Tamanhos base
	public static final int BASE_WIDTH = 480;
	public static final int BASE_HEIGHT = 320;
	 
	// Fatores de escala
	private float widthScale;
	private float heightScale;
	 
	// Informações sobre o tamanho do seu dispositivo
	private DisplayMetrics displayMetrics;
	
	public DrumsView(Context context) {
		super(context);
	}

}
