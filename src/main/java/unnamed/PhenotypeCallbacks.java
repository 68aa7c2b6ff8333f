/*
 * Binder stub that receives phenotype service replies over three interfaces, chosen by
 * constructor: storage info (variant 0), general calls (variant 1) and flag updates (variant 2).
 * onTransact unpacks the parcel according to the variant and the transaction code. It either
 * completes the stored TaskResult with the reply's Status and payload, or forwards flag-update
 * bytes to a listener's executor. A variant returns false for any code it does not know, reporting
 * the transaction as not handled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class PhenotypeCallbacks extends BinderStub {
    public final byte variant;
    /**
     * Holds a TaskResult for variants 0 and 1 and a ListenerHolder for variant 2; onTransact casts
     * it to match the variant.
     */
    public final Object callback;

    public PhenotypeCallbacks(PhenotypeClient client, TaskResult result) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.variant = 0;
        this.callback = result;
    }

    /**
     * The descriptor passed to super names the interface this stub answers to; each constructor
     * pairs one descriptor with one variant.
     */
    public PhenotypeCallbacks(PhenotypeClient client, ListenerHolder listener) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        this.variant = 2;
        this.callback = listener;
    }

    public PhenotypeCallbacks(TaskResult result) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        this.variant = 1;
        this.callback = result;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        // Dispatch has two levels: the variant selects the interface, then the code selects the
        // reply.
        switch(this.variant) {
            case 0: {
                // Only transaction code 2 is accepted here; anything else returns false.
                if(code != 2) {
                    return false;
                }
                // Fields are read in the order the sender wrote them: a Status, then the raw
                // bytes, then checkEnd.
                Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                byte[] bytes = data.createByteArray();
                ParcelHelper.checkEnd(data);
                TaskResult result = (TaskResult)this.callback;
                // The payload is parsed only when the status code is zero or less. Otherwise the task
                // completes with the status and a null result.
                if(status.getStatusCode() <= 0) {
                    ProtoConfig config;
                    try {
                        ProtoRegistry registry = ProtoRegistry.INSTANCE;
                        int limit = ProtoDefaults.DEFAULT_LIMIT;
                        config = ProtoConfig.parseFrom(bytes, ProtoRegistry.EMPTY);
                    }
                    catch(ProtoParseException exception) {
                        // A parse failure fails the task with the exception, but the transaction
                        // is still reported as handled.
                        result.setError(exception);
                        return handled;
                    }
                    StatusTasks.complete(status, config, result);
                }
                else {
                    StatusTasks.complete(status, null, result);
                }
                return handled;
            }
            case 1: {
                TaskResult result = (TaskResult)this.callback;
                // Every code from 1 to 16 starts with a Status. Some codes carry a typed payload
                // after it, and those without one complete the task with a null result.
                switch(code) {
                    case 1: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 2: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 3: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 4: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        // Codes 4 and 10 both carry a ConfigSnapshot after the Status.
                        ConfigSnapshot configs = (ConfigSnapshot)ParcelHelper.readTyped(data, ConfigSnapshot.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, configs, result);
                        return handled;
                    }
                    case 5: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 6: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        // Each typed payload must be read after the Status, matching the order in
                        // which the sender wrote the parcel.
                        TokenSnapshot tokens = (TokenSnapshot)ParcelHelper.readTyped(data, TokenSnapshot.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, tokens, result);
                        return handled;
                    }
                    case 7: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        TestTokenSnapshot testTokens = (TestTokenSnapshot)ParcelHelper.readTyped(data, TestTokenSnapshot.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, testTokens, result);
                        return handled;
                    }
                    case 8: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 9: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        FlagSnapshot flag = (FlagSnapshot)ParcelHelper.readTyped(data, FlagSnapshot.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, flag, result);
                        return handled;
                    }
                    case 10: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ConfigSnapshot configs = (ConfigSnapshot)ParcelHelper.readTyped(data, ConfigSnapshot.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, configs, result);
                        return handled;
                    }
                    case 11: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        // The long sent with code 11 is read only to move past it; the task still
                        // gets a null result.
                        data.readLong();
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 12: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 13: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        OverrideSnapshot overrides = (OverrideSnapshot)ParcelHelper.readTyped(data, OverrideSnapshot.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, overrides, result);
                        return handled;
                    }
                    case 14: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 15: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkEnd(data);
                        StatusTasks.complete(status, null, result);
                        return handled;
                    }
                    case 16: {
                        Status status = (Status)ParcelHelper.readTyped(data, Status.CREATOR);
                        long readLong = data.readLong();
                        ParcelHelper.checkEnd(data);
                        // Code 16 delivers its long, boxed, as the task's result.
                        StatusTasks.complete(status, Long.valueOf(readLong), result);
                        return handled;
                    }
                    default: {
                        return false;
                    }
                }
            }
            default: {
                // As in variant 0, only code 2 is handled.
                if(code != 2) {
                    return false;
                }
                // Flag updates carry only a byte array, with no Status in front.
                byte[] bytes = data.createByteArray();
                ParcelHelper.checkEnd(data);
                // The bytes are wrapped in a task and dispatched on the listener's executor
                // instead of being handled inside onTransact.
                TaskRunnable task = new TaskRunnable(this, bytes, (byte) 24);
                ListenerHolder listener = (ListenerHolder)this.callback;
                DispatchRunnable dispatch = new DispatchRunnable((byte) 10, listener, task, false);
                ((SerialExecutor)listener.executor).execute(dispatch);
                return handled;
            }
        }
    }
}
