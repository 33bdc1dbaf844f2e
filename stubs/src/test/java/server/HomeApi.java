// Part of the server stand-in (FakeServer): the methods of the home screen and its web pages (issue 3).
package server;

final class HomeApi {
    private HomeApi() {
    }

    static void install(FakeServer server) {
    }
}
