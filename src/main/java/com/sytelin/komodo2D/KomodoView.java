/*
 * Plain View subclass; its constructor only passes the context to View.
 */
package com.sytelin.komodo2D;

import android.content.Context;
import android.view.View;

public class KomodoView extends View{


	public KomodoView(Context context) {
		super(context);
	}

}
