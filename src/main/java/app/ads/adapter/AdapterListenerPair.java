/*
 * Holds an AbstractAdViewAdapter and a listener of type l together in two final fields, so both
 * can be handed on as one object.
 */
package app.ads.adapter;

import c.b.b.a.a.x.l;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterListenerPair {
    public final AbstractAdViewAdapter adapter;
    public final l listener;

    public AdapterListenerPair(AbstractAdViewAdapter abstractAdViewAdapter, l listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }
}
