/*
 * Keeps one Ponto per activity; setPonto replaces any bridge set before, so the last one handed in
 * is the one subclasses see in mPonto.
 */
package com.dorratec.changeshopkeeper.activity;

import com.dorratec.changeshopkeeper.base.BaseActivity;
import com.wikia.ponto.Ponto;

/**
 * A screen whose web pages reach native code through Ponto; the page's fragment hands its bridge in.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    protected Ponto mPonto;

    public void setPonto(Ponto ponto) {
        mPonto = ponto;
    }
}
