/*
 * Holds observable state for text editing and selection. Each flag (enabled, editable, focused,
 * hovered, dragging, handle visibility, selecting, pressed), the layout location, size, handle
 * kind and two offsets sits in its own MutableValue. Cut, copy and paste actions refer back to
 * this object. The getters and setters read and write these holders, boxing offsets as RangeValue.
 */
package unnamed;

public final class ShareViewModel {
    public NavigationHost navigator;
    public final InputController controller;
    public final SessionOwner owner;
    public final MutableSlot valueHolder;
    public final MutableValue enabledState;
    public final MutableValue sizeState;
    public final MutableValue locationState;
    public final MutableValue sortState;
    public final MutableValue editableState;
    public final MutableValue focusedState;
    public final MutableValue hoveredState;
    public final MutableValue draggingState;
    public boolean firstRun;
    public final MutableValue showHandlesState;
    public final EventRelay relay;
    public final MutableValue selectingState;
    public final MutableValue pressedState;
    public Lambda1 onValueChange;
    public final ManagerAction cutAction;
    public final ManagerAction copyAction;
    public final ManagerAction pasteAction;
    public final FocusHandle focusHandle;
    public long position;
    public final MutableValue targetOffsetState;
    public final MutableValue dragOffsetState;
    public LayoutSnapshot layoutResult;
    public Coordinates coordinates;
    public RichText text;

    public ShareViewModel(NavigationHost navigator, InputController controller, SessionOwner owner) {
        super();
        this.navigator = navigator;
        this.controller = controller;
        this.owner = owner;
        // The slot's snapshot and edit buffer both start from the empty text. The buffer takes the
        // snapshot's selection, so the two begin in agreement.
        MutableSlot slot = new MutableSlot((byte) 18, false);
        RichText emptyText = TextConstants.EMPTY;
        long zeroRange = RangeValue.ZERO;
        TextSnapshot snapshot = new TextSnapshot(emptyText, zeroRange, null);
        slot.first = snapshot;
        slot.second = new EditBuffer(emptyText, snapshot.selection);
        this.valueHolder = slot;
        Boolean falseValue = Boolean.FALSE;
        this.enabledState = States.mutable(falseValue);
        this.sizeState = States.mutable(new Dimension(0.0f));
        this.locationState = States.mutable(null);
        this.sortState = States.mutable(HandleKind.None);
        this.editableState = States.mutable(falseValue);
        this.focusedState = States.mutable(falseValue);
        this.hoveredState = States.mutable(falseValue);
        this.draggingState = States.mutable(falseValue);
        this.firstRun = true;
        // Handle visibility is the only flag that starts true; every other boolean state starts
        // false.
        this.showHandlesState = States.mutable(Boolean.TRUE);
        this.relay = new EventRelay(owner);
        this.selectingState = States.mutable(falseValue);
        this.pressedState = States.mutable(falseValue);
        // This is the default change callback. The field is public and non-final, so it can be
        // replaced.
        this.onValueChange = new SharedCallback((byte) 21);
        // Each action gets this object plus a variant byte that picks cut, copy or paste.
        this.cutAction = new ManagerAction(this, (byte) 1);
        this.copyAction = new ManagerAction(this, (byte) 2);
        this.pasteAction = new ManagerAction(this, (byte) 3);
        this.focusHandle = FocusHandles.create();
        this.position = Positions.UNSPECIFIED;
        // Both offsets start at the zero range, the same one used for the initial selection.
        this.targetOffsetState = States.mutable(new RangeValue(zeroRange));
        this.dragOffsetState = States.mutable(new RangeValue(zeroRange));
    }

    public final boolean getEnabled() {
        return ((Boolean)this.enabledState.getValue()).booleanValue();
    }

    public final Coordinates getAttachedCoordinates() {
        Coordinates coordinates = this.coordinates;
        // Returns null both when no coordinates were stored and when the stored ones are no longer
        // attached.
        if (coordinates != null && coordinates.isAttached()) {
            return coordinates;
        }
        return null;
    }

    public final LayoutLocation getLocation() {
        return (LayoutLocation)this.locationState.getValue();
    }

    public final HandleKind getSortState() {
        return (HandleKind)this.sortState.getValue();
    }

    public final void setDragOffset(long v) {
        // The raw long is wrapped in a new RangeValue before it is stored in the state.
        this.dragOffsetState.setValue(new RangeValue(v));
    }

    public final void setTargetOffset(long v) {
        this.targetOffsetState.setValue(new RangeValue(v));
    }
}
