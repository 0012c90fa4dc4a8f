#!/usr/bin/env python3
"""Stand-in server: stands in for every remote host the app and the library name
(the *.example API and web hosts, Twitter, Facebook, YouTube GData, Flickr ...).

Listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, certificate in stubs/tls/) with one
handler, and routes each request by its Host header (port stripped) to the host modules in
stubs/server/hosts/. Python 3 standard library only; writes no files; all state is per run.

Adding a host or an area (no edit of this file needed): put a module in stubs/server/hosts/

    import stand_in as core
    HOSTS = ["api.photo.example", "dev.photo.example"]   # host names it serves
    def handle(req):                                      # req: core.Request
        m = core.route("/musai/photoapp/list", req.path)
        if m is not None:
            items, total = core.page(core.data("photo", "artists"), req, "pagenum")
            return core.json_response({...})
        return None                                       # not mine: next module, finally 404
    CONTROLS = {"name": fn}   # optional: POST https://stand-in.example/control/<name> -> fn(req)

Several modules may serve the same host; they are asked in file-name order until one answers.
Helpers below: Request, Response, json_response, musai, error, page, data, image, html, text,
route, state / LOCK. Control host stand-in.example: /control/fail, /control/reset, /control/state
and each module's CONTROLS.

Run: python3 stubs/server/stand_in.py [-v]   (root, or a capability to bind ports 80/443)
"""

import copy
import importlib
import json
import os
import signal
import socket
import ssl
import sys
import threading
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

sys.dont_write_bytecode = True     # no __pycache__: the server writes no files

# Host modules do "import stand_in as core": make that the module that is running.
if __name__ == "__main__":
    sys.modules.setdefault("stand_in", sys.modules["__main__"])

SERVER_DIR = os.path.dirname(os.path.abspath(__file__))
STUBS_DIR = os.path.dirname(SERVER_DIR)
DATA_DIR = os.path.join(STUBS_DIR, "data")
TLS_DIR = os.path.join(STUBS_DIR, "tls")
CONTROL_HOST = "stand-in.example"
VERBOSE = False

# ---------------------------------------------------------------- state

LOCK = threading.RLock()
STATE = {}          # area -> dict; cleared by /control/reset, so keep defaults lazily


def state(area):
    """The per-run dict of one area (created empty). Hold LOCK while reading or changing it."""
    with LOCK:
        return STATE.setdefault(area, {})


# ---------------------------------------------------------------- requests and answers

class Request(object):
    def __init__(self, method, host, target, headers, body):
        parts = urlsplit(target)
        self.method = method
        self.host = host
        self.path = parts.path or "/"
        self.raw_query = parts.query
        self.params = parse_qs(parts.query, keep_blank_values=True)   # name -> [values]
        self.query = dict((k, v[0]) for k, v in self.params.items())  # name -> first value
        self.headers = headers
        self.body = body or b""

    def arg(self, name, default=None):
        return self.query.get(name, default)

    def int_arg(self, name, default=0):
        try:
            return int(self.query.get(name, ""))
        except ValueError:
            return default

    def header(self, name, default=None):
        return self.headers.get(name, default)

    def text(self):
        return self.body.decode("utf-8", "replace")

    def json(self):
        """The body parsed as JSON, or None."""
        try:
            return json.loads(self.text()) if self.body else None
        except ValueError:
            return None

    def form(self):
        """The body as an urlencoded form: name -> first value."""
        return dict((k, v[0]) for k, v in parse_qs(self.text(), keep_blank_values=True).items())


class Response(object):
    def __init__(self, status=200, body=b"", content_type="application/json; charset=utf-8", headers=None):
        self.status = status
        self.body = body if isinstance(body, bytes) else body.encode("utf-8")
        self.content_type = content_type
        self.headers = headers or {}


def json_response(obj, status=200, headers=None):
    return Response(status, json.dumps(obj, ensure_ascii=False), headers=headers)


def musai(data, total=None, data_type=None, message="success", code="S0000", **info):
    """Musai envelope {"resultCode","message","info":{"totalCount","dataType",...},"data"}.
    total defaults to the length of a list data (1 for an object); data_type None is left out."""
    if total is None:
        total = len(data) if isinstance(data, list) else (0 if data is None else 1)
    inf = {"totalCount": total}
    if data_type is not None:
        inf["dataType"] = data_type
    inf.update(info)
    return json_response({"resultCode": code, "message": message, "info": inf, "data": data})


def error(status, message):
    return json_response({"error": {"status": status, "message": message}}, status)


def html(body, status=200):
    return Response(status, body, "text/html; charset=utf-8")


def text(body, status=200, content_type="text/plain; charset=utf-8"):
    return Response(status, body, content_type)


_IMAGE = {}


def image():
    """The placeholder PNG (stubs/data/img/placeholder.png)."""
    if "png" not in _IMAGE:
        with open(os.path.join(DATA_DIR, "img", "placeholder.png"), "rb") as f:
            _IMAGE["png"] = f.read()
    return Response(200, _IMAGE["png"], "image/png")


# ---------------------------------------------------------------- data and paging

_DATA = {}


def data(area, name):
    """A fresh copy of stubs/data/<area>/<name>.json (read once, then cached)."""
    key = (area, name)
    with LOCK:
        if key not in _DATA:
            with open(os.path.join(DATA_DIR, area, name + ".json"), encoding="utf-8") as f:
                _DATA[key] = json.load(f)
        return copy.deepcopy(_DATA[key])


# style -> (start parameter, size parameter, start is a page number, not an item position)
PAGING = {
    "spos": ("spos", "limit", False),              # 1-based item position
    "start-index": ("start-index", "max-results", False),
    "pagenum": ("pagenum", "pagesize", True),      # 1-based page number
    "page": ("page", "per_page", True),
}


def page(items, req, style="spos", default_size=20):
    """(the requested slice of items, len(items)) for one of the PAGING styles."""
    start_name, size_name, by_page = PAGING[style]
    size = req.int_arg(size_name, default_size)
    if size <= 0:
        size = default_size
    start = max(req.int_arg(start_name, 1), 1)
    first = (start - 1) * size if by_page else start - 1
    return items[first:first + size], len(items)


def route(pattern, path):
    """Match "/musai/artist/{id}/photos" against a path: dict of the {names}, or None."""
    rx = "^" + re.sub(r"\\{(\w+)\\}", r"(?P<\1>[^/]+)", re.escape(pattern)) + "/?$"
    m = re.match(rx, path)
    return m.groupdict() if m else None


# ---------------------------------------------------------------- host modules

HANDLERS = {}       # host -> [module, ...]
CONTROLS = {}       # name -> fn(req)


def load_modules():
    hosts_dir = os.path.join(SERVER_DIR, "hosts")
    if SERVER_DIR not in sys.path:
        sys.path.insert(0, SERVER_DIR)
    names = []
    for fname in sorted(os.listdir(hosts_dir)):
        if fname.endswith(".py") and not fname.startswith("_"):
            mod = importlib.import_module("hosts." + fname[:-3])
            names.append(fname[:-3])
            for host in getattr(mod, "HOSTS", []):
                HANDLERS.setdefault(host.lower(), []).append(mod)
            CONTROLS.update(getattr(mod, "CONTROLS", {}))
    return names


def control(req):
    name = req.path[len("/control/"):].strip("/") if req.path.startswith("/control/") else ""
    with LOCK:
        fails = state("_control").setdefault("fail", {})
        if name == "fail":
            path = req.arg("path")
            if not path:
                return error(400, "path is required")
            fails[path] = (req.arg("code", "E0001"), req.arg("message", "stand-in failure"))
            return json_response({"fail": {path: fails[path][0]}})
        if name == "reset":
            STATE.clear()
            return json_response({"reset": True})
        if name == "state":
            return Response(200, json.dumps(STATE, ensure_ascii=False, default=sorted))
    if name in CONTROLS:
        return CONTROLS[name](req)
    return error(404, "no control " + req.path)


def take_fail(path):
    with LOCK:
        return state("_control").setdefault("fail", {}).pop(path, None)


def dispatch(req):
    if req.host == CONTROL_HOST:
        return control(req)
    fail = take_fail(req.path)
    if fail and fail[0].isdigit():                    # e.g. code=500: an HTTP error status
        return error(int(fail[0]), fail[1])
    resp = None
    for mod in HANDLERS.get(req.host, []):
        resp = mod.handle(req)
        if resp is not None:
            break
    if fail:                                          # e.g. code=E0001: that resultCode
        body = None
        if resp is not None and resp.content_type.startswith("application/json"):
            try:
                body = json.loads(resp.body.decode("utf-8"))
            except ValueError:
                body = None
        if not isinstance(body, dict):
            body = {"info": {"totalCount": 0}, "data": None}
        body["resultCode"], body["message"] = fail
        return json_response(body)
    if resp is None:
        if req.host not in HANDLERS:
            return error(404, "unknown host " + req.host)
        return error(404, "no stand-in for " + req.method + " " + req.host + req.path)
    return resp


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "StandIn/1"
    timeout = 120       # an idle keep-alive connection is dropped after this

    def _read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            out = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline().strip():
                        pass
                    return out
                out += self.rfile.read(size)
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length > 0 else b""

    def _serve(self):
        body = self._read_body()
        host = (self.headers.get("Host") or "").strip().lower()
        if host.startswith("["):
            host = host.split("]")[0] + "]"
        else:
            host = host.split(":")[0]
        req = Request(self.command, host, self.path, self.headers, body)
        try:
            resp = dispatch(req)
        except Exception as e:                        # a module's slip: answer 500, keep serving
            import traceback
            traceback.print_exc()
            resp = error(500, "stand-in error: %r" % (e,))
        if VERBOSE:
            sys.stderr.write("%s %s%s -> %d\n" % (self.command, host, self.path, resp.status))
        self.send_response(resp.status)
        self.send_header("Content-Type", resp.content_type)
        self.send_header("Content-Length", str(len(resp.body)))
        for k, v in resp.headers.items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(resp.body)

    do_GET = do_POST = do_PUT = do_DELETE = do_HEAD = do_PATCH = _serve

    def log_message(self, fmt, *args):
        pass


class Server(ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True
    tls = None          # an SSLContext: wrap each accepted socket in its own thread

    def finish_request(self, request, client_address):
        if self.tls is None:
            return ThreadingHTTPServer.finish_request(self, request, client_address)
        try:
            request.settimeout(30)
            request = self.tls.wrap_socket(request, server_side=True)
        except (ssl.SSLError, OSError):
            return
        try:
            ThreadingHTTPServer.finish_request(self, request, client_address)
        finally:
            try:
                request.close()
            except OSError:
                pass

    def handle_error(self, request, client_address):
        if not isinstance(sys.exc_info()[1], (ConnectionError, ssl.SSLError, socket.timeout)):
            ThreadingHTTPServer.handle_error(self, request, client_address)


def main():
    global VERBOSE
    VERBOSE = "-v" in sys.argv[1:]
    modules = load_modules()
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(os.path.join(TLS_DIR, "cert.pem"), os.path.join(TLS_DIR, "key.pem"))
    http = Server(("127.0.0.1", 80), Handler)
    https = Server(("127.0.0.1", 443), Handler)
    https.tls = ctx
    stop = threading.Event()
    signal.signal(signal.SIGTERM, lambda *a: stop.set())
    signal.signal(signal.SIGINT, lambda *a: stop.set())
    threads = [threading.Thread(target=s.serve_forever, daemon=True) for s in (http, https)]
    for t in threads:
        t.start()
    print("stand-in server ready: http://127.0.0.1:80 https://127.0.0.1:443, %d hosts, modules: %s"
          % (len(HANDLERS), ", ".join(modules)), flush=True)
    while not stop.wait(1):
        pass
    for s in (http, https):
        s.shutdown()
        s.server_close()
    return 0


if __name__ == "__main__":
    sys.exit(main())
