/*
 * Immutable value holding a queued dialog's id, priority, single-use flag, optional events
 * listener and optional arguments, with value-based equals and hashCode. The nested Builder
 * collects the fields and tracks which required ones were set. build() checks those before calling
 * the private constructor, which also rejects a null id or priority.
 * DialogQueueManager.DialogRecord.builder presets priority, id and singleUse, so records made
 * through it pass that check.
 */
package com.obvitro.blue.ui.common.utils;

import android.os.Bundle;

import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;

import java.util.BitSet;

final class AutoParcel_DialogQueueManager_DialogRecord extends DialogQueueManager.DialogRecord {
  
  private final NickMainBaseDialogIdSpec dialogId;
  
  private final DialogQueueManager.Priority priority;
  
  private final boolean singleUse;
  
  private final NickMainBaseDialogFragment.EventsListener eventsListener;
  
  private final Bundle args;
  
  private AutoParcel_DialogQueueManager_DialogRecord(
      NickMainBaseDialogIdSpec dialogId, 
      DialogQueueManager.Priority priority, 
      boolean singleUse, 
      NickMainBaseDialogFragment.EventsListener eventsListener, 
      Bundle args) {
    // dialogId and priority may not be null, but the listener and args may, which is why equals
    // and hashCode guard only those two against null.
    if (dialogId == null) {
      throw new NullPointerException("Null dialogId");
    }
    this.dialogId = dialogId;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    this.singleUse = singleUse;
    this.eventsListener = eventsListener;
    this.args = args;
  }

  @Override
  public NickMainBaseDialogIdSpec dialogId() {
    return dialogId;
  }

  @Override
  public DialogQueueManager.Priority priority() {
    return priority;
  }

  @Override
  public boolean singleUse() {
    return singleUse;
  }

  @Override
  public NickMainBaseDialogFragment.EventsListener eventsListener() {
    return eventsListener;
  }

  @Override
  public Bundle args() {
    return args;
  }

  @Override
  public String toString() {
    return "DialogRecord{"
        + "dialogId=" + dialogId + ", "
        + "priority=" + priority + ", "
        + "singleUse=" + singleUse + ", "
        + "eventsListener=" + eventsListener + ", "
        + "args=" + args
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DialogQueueManager.DialogRecord) {
      DialogQueueManager.DialogRecord that = (DialogQueueManager.DialogRecord) o;
      // Compares through the accessors, so any DialogRecord with equal fields matches, not just
      // this class. Id and priority are non-null by construction, so they are called without a
      // null check.
      return (this.dialogId.equals(that.dialogId()))
           && (this.priority.equals(that.priority()))
           && (this.singleUse == that.singleUse())
           && ((this.eventsListener == null) ? (that.eventsListener() == null) : this.eventsListener.equals(that.eventsListener()))
           && ((this.args == null) ? (that.args() == null) : this.args.equals(that.args()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field into h by multiplying by 1000003 and XORing in its hash. A null field adds
    // 0 and the boolean adds 1231 or 1237, so records that are equal under equals get the same
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= dialogId.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= singleUse ? 1231 : 1237;
    h *= 1000003;
    h ^= (eventsListener == null) ? 0 : eventsListener.hashCode();
    h *= 1000003;
    h ^= (args == null) ? 0 : args.hashCode();
    return h;
  }

  static final class Builder implements DialogQueueManager.DialogRecord.Builder {
    
    private DialogQueueManager.Priority priority;
    
    private boolean singleUse;
    
    private NickMainBaseDialogFragment.EventsListener eventsListener;
    
    private Bundle args;
    
    private NickMainBaseDialogIdSpec dialogId;
    
    /**
     * Bit 0 marks dialogId as set, bit 1 priority and bit 2 singleUse. The listener and args are
     * optional and set no bit.
     */
    private final BitSet set$ = new BitSet();

    
    public DialogQueueManager.DialogRecord.Builder priority(DialogQueueManager.Priority priority) {
      this.priority = priority;
      set$.set(1);
      return this;
    }
    
    @Override
    public DialogQueueManager.DialogRecord.Builder singleUse(boolean singleUse) {
      this.singleUse = singleUse;
      set$.set(2);
      return this;
    }
    
    @Override
    public DialogQueueManager.DialogRecord.Builder eventsListener(NickMainBaseDialogFragment.EventsListener eventsListener) {
      this.eventsListener = eventsListener;
      return this;
    }
    
    @Override
    public DialogQueueManager.DialogRecord.Builder args(Bundle args) {
      this.args = args;
      return this;
    }
    
    @Override
    public DialogQueueManager.DialogRecord.Builder dialogId(NickMainBaseDialogIdSpec dialogId) {
      this.dialogId = dialogId;
      set$.set(0);
      return this;
    }
    
    @Override
    public DialogQueueManager.DialogRecord build() {
      // Example: with only dialogId and priority set, cardinality is 2, the loop finds bit 2
      // clear, and the message reads "Missing required properties: singleUse". Calling
      // singleUse(false) still counts, because the bit records the call, not the value.
      if (set$.cardinality() < 3) {
        String[] propertyNames = {"dialogId", "priority", "singleUse"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 3; ++i) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcel_DialogQueueManager_DialogRecord(
          dialogId,
          priority,
          singleUse,
          eventsListener,
          args);
    }
  }

}
