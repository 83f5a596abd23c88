package requests;

/**
 * What a tracker holds as its current request; nothing reads its members.
 */
public interface Request {
}
