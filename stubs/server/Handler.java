/*
 * One backend method of the stand-in server (see StubServer); registered by name in Methods.
 */
package server;

public interface Handler {
	Reply handle(Call call);
}
