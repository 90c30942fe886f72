#!/usr/bin/env python3
"""Stand-in for the mock SBP backend, which can't be had here: it serves what the app's
SbpRemoteDataSource calls, POST /mock/sbp/pay?bank=<name>, on 127.0.0.1, and keeps the paid
orders in memory. It sends nothing off this machine (no webhook is delivered).

Usage: python3 stubs/sbp_backend.py [port]   (default 8080; 0 takes a free port)
The first line it prints names its URL; then one line for each order it pays."""
import json
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

BANKS = {"sber", "tbank", "alfa", "tochka", "ubrir"}
TOKEN = "test_token"
paid_orders = set()


class PayHandler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        if url.path != "/mock/sbp/pay":
            return self.answer(404, "not_found", f"No such endpoint: {url.path}")
        if self.headers.get("Authorization") != f"Bearer {TOKEN}":
            return self.answer(401, "unauthorized", "Missing or wrong bearer token")
        bank = parse_qs(url.query).get("bank", [""])[0]
        if bank not in BANKS:
            return self.answer(400, "unknown_bank", f"Unknown bank: {bank}")
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.answer(400, "bad_request", "The body is not JSON")
        order = body.get("order_id") if isinstance(body, dict) else None
        if not order:
            return self.answer(400, "bad_request", "order_id is missing")
        if order in paid_orders:
            return self.answer(409, "already_paid", f"Order {order} is already paid")
        paid_orders.add(order)
        print(f"paid: bank={bank} order={order} webhook_url={json.dumps(body.get('webhook_url'))}",
              flush=True)
        self.answer(200, "success", order_number=order, auth_ref_num=uuid.uuid4().hex[:12])

    def answer(self, code, status, error_message=None, **fields):
        fields["status"] = status
        if error_message:
            fields["error_message"] = error_message
        data = json.dumps(fields).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        pass  # one line for each paid order is all it prints


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080),
                                 PayHandler)
    print(f"listening on http://127.0.0.1:{server.server_port}", flush=True)
    server.serve_forever()
