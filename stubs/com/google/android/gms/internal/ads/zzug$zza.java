// Stand-in for the ads SDK's internal proto zzug$zza (a lite message) with its builder OOOO00.
package com.google.android.gms.internal.ads;

import app.ads.render.LiteMessage;

public final class zzug$zza extends LiteMessage<zzug$zza, zzug$zza.OOOO00> {
    private static final zzug$zza DEFAULT = new zzug$zza();

    public static zzug$zza OooOo0O() {
        return DEFAULT;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Other codes give null here; generated protobuf-lite code returns a parser or message
        // info, or throws.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new zzug$zza();
            case NEW_BUILDER:
                return new OOOO00();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT;
            default:
                return null;
        }
    }

    public static final class OOOO00 extends LiteMessage.LiteBuilder<zzug$zza, OOOO00> {
        public OOOO00() {
            super(DEFAULT);
        }
    }
}
