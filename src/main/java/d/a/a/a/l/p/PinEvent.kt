package d.a.a.a.l.p

// Event of the PIN screens; its only caller keeps it in a LiveData and reads no member of it.
class PinEvent
