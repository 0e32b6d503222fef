/*
 * Declares the notifications a media session sends to a controller, and Stub turns each incoming
 * Binder transaction into one of these calls. A sender writes the interface token, then the
 * arguments in a fixed order. onTransact checks the token, reads the arguments in that same order
 * and calls the matching method on this object. Subclasses of Stub supply the method bodies.
 */
package c.a.b.a.f;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

/**
 * Callback interface carried over Binder under the descriptor
 * "android.support.v4.media.session.IMediaControllerCallback"; every method returns void.
 */
public interface IMediaControllerCallback extends IInterface {

    /**
     * Code 1: an event name and an optional Bundle, which is null when the sender flagged it
     * absent.
     */
    void onEvent(String event, Bundle extras)

            throws RemoteException;


    /**
     * Code 3; state is null when the sender wrote a 0 flag.
     */
    void onPlaybackStateChanged(PlaybackStateCompat state)

            throws RemoteException;


    /**
     * Code 4; metadata may be null in the same way.
     */
    void onMetadataChanged(MediaMetadataCompat metadata)

            throws RemoteException;


    /**
     * Code 5; decoded as a typed list of queue items.
     */
    void onQueueChanged(List<MediaSessionCompat.QueueItem> queue)

            throws RemoteException;


    /**
     * Code 6; rebuilt with TextUtils' CharSequence creator, so it arrives as a CharSequence, and
     * it may be null.
     */
    void onQueueTitleChanged(CharSequence title)

            throws RemoteException;


    /**
     * Code 7; extras may be null.
     */
    void onExtrasChanged(Bundle extras)

            throws RemoteException;


    /**
     * Code 8; info may be null.
     */
    void onVolumeInfoChanged(ParcelableVolumeInfo info)

            throws RemoteException;


    /**
     * Code 2; carries no arguments.
     */
    void onSessionDestroyed()

            throws RemoteException;


    /**
     * Code 9; a raw int.
     */
    void onRepeatModeChanged(int repeatMode)

            throws RemoteException;


    /**
     * Code 11; read from an int.
     */
    void onCaptioningEnabledChanged(boolean enabled)

            throws RemoteException;


    /**
     * Code 10; read from an int.
     */
    void onShuffleModeChangedRemoved(boolean enabled)

            throws RemoteException;


    /**
     * Code 12; a raw int, like repeat mode.
     */
    void onShuffleModeChanged(int value)

            throws RemoteException;


    /**
     * Code 13; carries no arguments.
     */
    void onSessionReady()

            throws RemoteException;

    /**
     * Receiving stub. Its transaction codes are the wire contract with the sender. Code 2 is
     * onSessionDestroyed, 10 onShuffleModeChangedRemoved and 11 onCaptioningEnabledChanged, which is not declaration order. Renumbering or reordering the cases
     * breaks senders built against these codes.
     */
    abstract class Stub extends Binder implements IMediaControllerCallback {
        /**
         * attachInterface ties this object to the descriptor, so queryLocalInterface on it returns
         * this object in the same process and calls skip marshalling.
         */
        public Stub() {
            attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        }


        @Override

        public IBinder asBinder() {
            // The stub is its own binder, so handing it to another process hands out this object.
            return this;
        }


        @Override

        public boolean onTransact(

                int code,

                Parcel data,

                Parcel reply,

                int flags

        ) throws RemoteException {
            // Every numbered case checks the token first, then reads arguments in exactly the
            // order the sender wrote them.
            switch (code) {
                // Answers descriptor queries so the remote side can confirm which interface this
                // binder implements.
                case INTERFACE_TRANSACTION: {
                    // This branch reads nothing from data and is the only one that writes to
                    // reply.
                    reply.writeString("android.support.v4.media.session.IMediaControllerCallback");

                    return true;
                }
                case 1: {
                    // Rejects a parcel whose interface token differs from the descriptor, before
                    // any argument is read.
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    String _arg0;

                    // readString can return null, so onEvent may be called with a null event name.
                    _arg0 = data.readString();

                    Bundle _arg1;

                    // Nullable parcelables arrive as an int flag, with the payload present only
                    // when the flag is non-zero. Skipping the flag would misalign every later
                    // read.
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    // Nothing is written to reply on success, so senders get no data back from any
                    // of these handlers.
                    this.onEvent(_arg0, _arg1);

                    // Returning true tells Binder the code was handled.
                    return true;
                }
                case 2: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    // After the token check nothing more is read.
                    this.onSessionDestroyed();

                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    PlaybackStateCompat _arg0;

                    // Same flag-then-payload layout as case 1's Bundle.
                    if ((0 != data.readInt())) {
                        _arg0 = PlaybackStateCompat.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onPlaybackStateChanged(_arg0);

                    return true;
                }
                case 4: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    MediaMetadataCompat _arg0;

                    if ((0 != data.readInt())) {
                        _arg0 = MediaMetadataCompat.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onMetadataChanged(_arg0);

                    return true;
                }
                case 5: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    List<MediaSessionCompat.QueueItem> _arg0;

                    // createTypedArrayList yields null when the sender wrote a negative length, so
                    // onQueueChanged may receive null as well as an empty list.
                    _arg0 = data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR);

                    this.onQueueChanged(_arg0);

                    return true;
                }
                case 6: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    CharSequence _arg0;

                    if ((0 != data.readInt())) {
                        _arg0 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onQueueTitleChanged(_arg0);

                    return true;
                }
                case 7: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    Bundle _arg0;

                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onExtrasChanged(_arg0);

                    return true;
                }
                case 8: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    ParcelableVolumeInfo _arg0;

                    if ((0 != data.readInt())) {
                        _arg0 = ParcelableVolumeInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onVolumeInfoChanged(_arg0);

                    return true;
                }
                case 9: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    int _arg0;

                    // No range check is done here, so any int the sender wrote reaches
                    // onRepeatModeChanged.
                    _arg0 = data.readInt();

                    this.onRepeatModeChanged(_arg0);

                    return true;
                }
                case 10: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    boolean _arg0;

                    // Booleans travel as ints, and any non-zero value reads as true.
                    _arg0 = (0 != data.readInt());

                    this.onShuffleModeChangedRemoved(_arg0);

                    return true;
                }
                case 11: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    boolean _arg0;

                    // Same int-to-boolean reading as case 10.
                    _arg0 = (0 != data.readInt());

                    this.onCaptioningEnabledChanged(_arg0);

                    return true;
                }
                case 12: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    int _arg0;

                    // Passed through as a raw int, like case 9.
                    _arg0 = data.readInt();

                    this.onShuffleModeChanged(_arg0);

                    return true;
                }
                case 13: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");

                    // After the token check nothing more is read.
                    this.onSessionReady();

                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder, which handles its own system codes and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

    }
}
