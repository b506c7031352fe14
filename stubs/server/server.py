#!/usr/bin/env python3
"""Stand-in for the app's backend server, which can't be had here.

Serves on this machine: each request's method, path and body are printed, and a path is
answered with the JSON file of the same path (plus .json) under the data folder, 404 where
there is none.

    python3 stubs/server/server.py [port] [data folder]   (defaults: 8080, stubs/server/data)
"""
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'data')


class Handler(BaseHTTPRequestHandler):
    def answer(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        print(self.command, self.path, body.decode('utf-8', 'replace'), flush=True)
        path = os.path.join(DATA, self.path.split('?')[0].strip('/') + '.json')
        if not os.path.isfile(path):
            self.send_error(404)
            return
        with open(path, 'rb') as f:
            data = f.read()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = answer

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    print(f'serving {DATA} on http://localhost:{PORT}/', flush=True)
    ThreadingHTTPServer(('localhost', PORT), Handler).serve_forever()
