// Part of the server stand-in (FakeServer): the methods of the user centre, path /user.
package server;

final class UserApi {
    private UserApi() {
    }

    static void install(FakeServer server) {
    }
}
