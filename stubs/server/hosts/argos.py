"""Stand-in for the stats ping of com.cj.android.cronos.argos.asynctask.ArgosSendAsyncTask. The
task takes its URL from the caller; the code names it as CNMnetApiSet MSG_ARGOS_STAT:
{hera}/MobileApp/argos/argos_stat.asp (hera live http://hera.musicapp.example, dev
http://herasta.musicapp.example). Other paths of these hosts are left to other modules.

  GET /MobileApp/argos/argos_stat.asp?appId&osId&ver&deviceId&model&locale   records the ping, answers {"result":"ok"}
      (appId and osId are required: without one it answers 400)
Control: POST https://stand-in.example/control/argos   the pings recorded so far:
      [{"host", "appId", "osId", "ver", "deviceId", "model", "locale"}, ...]
State (core.state("argos")): "pings".
"""

import stand_in as core

HOSTS = ["hera.musicapp.example", "herasta.musicapp.example"]
AREA = "argos"
REQUIRED = ("appId", "osId")


def handle(req):
    if req.path != "/MobileApp/argos/argos_stat.asp" or req.method != "GET":
        return None
    missing = [k for k in REQUIRED if not req.arg(k)]
    if missing:
        return core.error(400, "missing " + ", ".join(missing))
    ping = {"host": req.host}
    ping.update(req.query)
    with core.LOCK:
        core.state(AREA).setdefault("pings", []).append(ping)
    return core.json_response({"result": "ok"})


def control_argos(req):
    with core.LOCK:
        return core.json_response(list(core.state(AREA).get("pings", [])))


CONTROLS = {"argos": control_argos}
