/*
 * Parcelable wrapper that lets a result callback cross process boundaries as a Binder. Writing it
 * to a parcel lazily creates a ReceiverStub and sends that stub's binder. Reading it back builds
 * an instance whose mReceiver is whatever IResultReceiver.Stub.asInterface returns for that
 * binder. Calls arriving at the stub are forwarded to this object's onReceiveResult, through
 * mHandler when one is set.
 */
package aidl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    final boolean mLocal;
    final Handler mHandler = null;
    IResultReceiver mReceiver = null;

    /**
     * Does nothing by default; subclasses override it to handle delivered results.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Instances built from a parcel are never local, and they use the binder read from the parcel
     * as their receiver.
     */
    ResultReceiver(Parcel in) {
        this.mLocal = false;
        this.mReceiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The lock ensures the lazy creation happens once, so repeated or concurrent writes all
        // send the same stub binder.
        synchronized (this) {
            if (this.mReceiver == null) {
                this.mReceiver = new ReceiverStub();
            }
            dest.writeStrongBinder(this.mReceiver.asBinder());
        }
    }

    class ReceiverStub extends IResultReceiver.Stub {
        @Override // aidl.IResultReceiver
        public void onReceiveResult(int resultCode, Bundle resultData) {
            ResultReceiver resultReceiver = ResultReceiver.this;
            Handler handler = resultReceiver.mHandler;
            if (handler != null) {
                // The runnable captures the code and Bundle, so the callback runs later on the
                // handler's thread with these exact values.
                handler.post(resultReceiver.new ResultRunnable(resultCode, resultData));
            } else {
                resultReceiver.onReceiveResult(resultCode, resultData);
            }
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override // java.lang.Runnable
        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }
}
