// Part of the server stand-in (FakeServer): the methods of the price-enquiry flow, path /ask.
package server;

final class EnquiryApi {
    private EnquiryApi() {
    }

    static void install(FakeServer server) {
    }
}
