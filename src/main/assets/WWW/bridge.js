// The page side of the app's bridge (utils.WVJBWebViewClient): messages go to the app through
// window.WVJBInterface.notice and come back through WebViewJavascriptBridge._handleMessageFromJava.
(function () {
	var handlers = {}, callbacks = {}, uniqueId = 0;

	function send(message) {
		window.WVJBInterface.notice(JSON.stringify(message));
	}

	window.WebViewJavascriptBridge = {
		registerHandler: function (name, handler) {
			handlers[name] = handler;
		},
		callHandler: function (name, data, callback) {
			var message = { handlerName: name, data: data };
			if (callback) {
				message.callbackId = 'js_cb_' + (++uniqueId);
				callbacks[message.callbackId] = callback;
			}
			send(message);
		},
		_handleMessageFromJava: function (message) {
			if (message.responseId) {
				var callback = callbacks[message.responseId];
				delete callbacks[message.responseId];
				if (callback) {
					callback(message.responseData);
				}
				return;
			}
			var handler = handlers[message.handlerName];
			if (handler) {
				handler(message.data, function (data) {
					if (message.callbackId) {
						send({ responseId: message.callbackId, responseData: data });
					}
				});
			}
		}
	};
})();
