"""Stand-in for the music service's streaming hosts (CNMnetApiSet sa: http://sa.musicapp.example live,
http://sasta2.musicapp.example dev) and its streaming logs (heralog.musicapp.example live, hera
for dev; ppslog.musicapp.example). The ARGOS ping on hera is argos.py's.

  /api_v2/stream_gentoken.asp   code (CNStreamTockenSet.REQ_CODE_*, default tkn_and_stream_aod),
        mediaid (songid for aod, mvid or clipid for vod) -> [{result,msg,code,url,token,...}]
        (CNStreamTockenParser). Streaming tokens are issued; the download token (tkn_and_down_aod)
        is refused, and every licence flag (hb_st_flg, nPPSExistFlag, nPPSRemainCnt) says not paid.
  GET /stream/aod/<songid>.mp3, /stream/vod/<id>.mp4 with loctype=5003 and the issued token
        (CNStreamTockenSet.getTokenUrl) -> placeholder media bytes; another token -> 403.
  GET /live/<mnet|km>/playlist.m3u8   the live playlist (mlive/klive urls are used as they are)
  /log/aod_log_mob.asp          mediaid, mcode -> [{result 0, msg, mediaid, logcnt}], logcnt counting
        the logs of that mediaid on that log (stream: heralog/hera, bill: ppslog), statcnt all of it
State (core.state("mnet.stream")): issued tokens and the log records.
"""

import uuid

import stand_in as core
from hosts import _mnet as m

SA_HOSTS = ["sa.musicapp.example", "sasta2.musicapp.example", "stage.sa.musicapp.example"]
HOSTS = SA_HOSTS + ["heralog.musicapp.example", "ppslog.musicapp.example",
                    "hera.musicapp.example", "herasta.musicapp.example"]

AOD, AOD_DOWN, LIVE_MNET, LIVE_KM, VOD = ("tkn_and_stream_aod", "tkn_and_down_aod", "tkn_and_stream_mlive",
                                          "tkn_and_stream_klive", "tkn_and_stream_vod")
MEDIA = b"ID3\x03\x00\x00\x00\x00\x00\x00stand-in media placeholder"


def _state():
    with core.LOCK:
        st = core.state("mnet.stream")
        st.setdefault("tokens", {})
        st.setdefault("logs", [])
        return st


def gentoken(req, a):
    code = a.get("code") or AOD
    mediaid = a.get("mediaid", "")
    base = "http://%s" % req.host
    result = {"result": 0, "msg": "success", "code": code, "token": "", "urlEx": "", "lgt_mvDown": "N",
              "songRegDt": "", "listenerCnt": 0, "updatedt": 0, "nPPSExistFlag": 0, "hb_st_flg": 0,
              "nPPSRemainCnt": 0, "nPlatFormType": 0, "nAodSType": 1, "nPPSChargeNo": 0, "bitrate": 128,
              "session_update": 0}
    if code == AOD_DOWN:
        result.update({"result": 1, "msg": "download not paid: the stand-in sells nothing", "url": ""})
        return m.envelope([result])
    if code in (LIVE_MNET, LIVE_KM):
        result["url"] = "%s/live/%s/playlist.m3u8" % (base, "mnet" if code == LIVE_MNET else "km")
        return m.envelope([result])
    if code == AOD:
        s = m.song_map().get(mediaid)
        if s is None:
            return m.fail("no song %s" % mediaid)
        result.update({"url": "%s/stream/aod/%s.mp3" % (base, mediaid), "listenerCnt": int(s["viewcnt"]),
                       "songRegDt": m.albums()[s["albumid"]]["releaseymd"]})
    elif code == VOD:
        known = [x["mvid"] for x in m.mvs()] + [c["clipid"] for c in m.tv()["clips"]]
        if mediaid not in known:
            return m.fail("no video %s" % mediaid)
        result.update({"url": "%s/stream/vod/%s.mp4" % (base, mediaid), "bitrate": 2000})
    else:
        return m.fail("unknown code %s" % code)
    token = uuid.uuid4().hex
    with core.LOCK:
        _state()["tokens"][token] = mediaid
    result["token"] = token
    return m.envelope([result])


def stream(req):
    parts = req.path.split("/")          # ["", "stream", kind, file]
    if len(parts) != 4 or parts[2] not in ("aod", "vod"):
        return None
    mediaid = parts[3].rsplit(".", 1)[0]
    with core.LOCK:
        issued = _state()["tokens"].get(req.arg("token"))
    if req.arg("loctype") != "5003" or issued != mediaid:
        return core.error(403, "no valid token for %s" % mediaid)
    return core.Response(200, MEDIA, "audio/mpeg" if parts[2] == "aod" else "video/mp4")


def log(req, a, kind):
    with core.LOCK:
        logs = _state()["logs"]
        logs.append(dict(a, log=kind))
        count = len([x for x in logs if x["log"] == kind and x.get("mediaid") == a.get("mediaid")])
        total = len([x for x in logs if x["log"] == kind])
    return m.envelope([{"result": 0, "msg": "logged", "mediaid": a.get("mediaid", ""), "logcnt": count,
                        "statcnt": total}])


def handle(req):
    a = m.args(req)
    if req.host in SA_HOSTS:
        if req.path == "/api_v2/stream_gentoken.asp":
            return gentoken(req, a)
        if req.path.startswith("/stream/"):
            return stream(req)
        if req.path.startswith("/live/") and req.path.endswith("/playlist.m3u8"):
            return core.text("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=2000000\nhttp://%s%s\n"
                             % (req.host, req.path.replace("playlist.m3u8", "2000k.m3u8")),
                             content_type="application/vnd.apple.mpegurl")
        return None
    if req.path == "/log/aod_log_mob.asp" and req.host != "herasta.musicapp.example":
        return log(req, a, "bill" if req.host == "ppslog.musicapp.example" else "stream")
    return None
