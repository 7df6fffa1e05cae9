#!/usr/bin/env python3
"""Stand-in for the app's backend on this machine (loopback only), for the calls the phone health
check makes when it hands in its results:

  POST apigateway/buyback/mhc                          the MHC result ({deviceDetails, Basic, update})
  GET  apigateway/buyback/api/v2/documents/signed-url  a storage reference and an upload URL for a file
  PUT  <the upload URL>                                the file itself
  POST apigateway/buyback/api/v2/documents/upload      links an uploaded file to a buyback quote

It keeps what it receives in memory and answers from it; GET on apigateway/buyback/mhc and on
apigateway/buyback/api/v2/documents (?quoteId=) show what it holds. Standard library only.

    python3 stubs/server/backend_server.py [--port 8080]

then point the app at it with -Dgaldedex.baseUrl=http://127.0.0.1:8080/
"""
import argparse
import json
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

MHC = "/apigateway/buyback/mhc"
SIGNED_URL = "/apigateway/buyback/api/v2/documents/signed-url"
DOC_UPLOAD = "/apigateway/buyback/api/v2/documents/upload"
DOCUMENTS = "/apigateway/buyback/api/v2/documents"
STORAGE = "/storage/"


class Store:
    def __init__(self):
        self.lock = threading.Lock()
        self.mhc_results = []   # bodies of the MHC posts, in order
        self.files = {}         # referenceId -> {referenceId, fileName, size, uploaded}
        self.documents = []     # files linked to quotes


class Handler(BaseHTTPRequestHandler):
    store = None

    def _send(self, code, body=None):
        data = b"" if body is None else json.dumps(body).encode("utf-8")
        self.send_response(code)
        if body is not None:
            self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def _body(self):
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def _json_body(self):
        try:
            return json.loads(self._body().decode("utf-8"))
        except ValueError:
            return None

    def do_POST(self):
        path = urlsplit(self.path).path
        if path == MHC:
            result = self._json_body()
            if not isinstance(result, dict) or not {"deviceDetails", "Basic", "update"} <= result.keys():
                return self._send(400, {"status": "failure", "message": "deviceDetails, Basic and update are needed"})
            with self.store.lock:
                self.store.mhc_results.append(result)
                number = len(self.store.mhc_results)
            return self._send(200, {"status": "success", "statusCode": "200", "message": "MHC result saved",
                                    "data": {"id": number}})
        if path == DOC_UPLOAD:
            request = self._json_body() or {}
            with self.store.lock:
                stored = self.store.files.get(request.get("storageRefId"))
                if stored is None or not stored["uploaded"] or not request.get("quoteId"):
                    return self._send(404, {"status": "failure", "message": "no uploaded file for this storageRefId and quoteId"})
                document = dict(request, fileName=stored["fileName"], size=stored["size"])
                self.store.documents.append(document)
            return self._send(200, {"status": "success", "statusCode": "200", "message": "Document saved", "data": document})
        self._send(404, {"status": "failure", "message": "unknown path"})

    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        if url.path == SIGNED_URL:
            file_name = (query.get("fileName") or [""])[0]
            if not file_name:
                return self._send(400, {"status": "failure", "message": "fileName is needed"})
            with self.store.lock:
                reference = "REF-%d" % (len(self.store.files) + 1)
                self.store.files[reference] = {"referenceId": reference, "fileName": file_name, "size": 0, "uploaded": False}
            host, port = self.server.server_address[:2]
            signed_url = "http://%s:%d%s%s/%s" % (host, port, STORAGE, reference, file_name)
            return self._send(200, {"status": "success", "statusCode": "200",
                                    "data": {"referenceId": reference, "signedUrl": signed_url}})
        if url.path == MHC:
            with self.store.lock:
                return self._send(200, {"status": "success", "data": list(self.store.mhc_results)})
        if url.path == DOCUMENTS:
            quote = (query.get("quoteId") or [None])[0]
            with self.store.lock:
                found = [d for d in self.store.documents if quote is None or d.get("quoteId") == quote]
            return self._send(200, {"status": "success", "data": found})
        self._send(404, {"status": "failure", "message": "unknown path"})

    def do_PUT(self):
        path = urlsplit(self.path).path
        if path.startswith(STORAGE):
            reference = path[len(STORAGE):].split("/", 1)[0]
            data = self._body()
            with self.store.lock:
                stored = self.store.files.get(reference)
                if stored is None:
                    return self._send(404, {"status": "failure", "message": "unknown upload URL"})
                stored["size"] = len(data)
                stored["uploaded"] = True
            return self._send(200)
        self._send(404, {"status": "failure", "message": "unknown path"})

    def log_message(self, fmt, *args):
        print("%s %s" % (self.address_string(), fmt % args), flush=True)


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    parser.add_argument("--port", type=int, default=8080)
    args = parser.parse_args()
    Handler.store = Store()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("backend stand-in on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
