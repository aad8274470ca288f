package unnamed;

import android.os.IInterface;

/**
 * Binder interface adding nothing beyond IInterface's asBinder.
 */
public interface RemoteService extends IInterface{
}
