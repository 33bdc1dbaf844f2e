// Part of the server stand-in (FakeServer): the methods of the cut-price share screen, path /ask.
package server;

final class ShareApi {
    private ShareApi() {
    }

    static void install(FakeServer server) {
    }
}
