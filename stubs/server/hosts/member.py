"""Stand-in for the member API of cronos.common.api.member (CNMemberApiSet: https://api.member.example
live, https://dev.member.example dev), one path:

  GET /api/member_api.asp?method=<m>&params=<urlencoded JSON>   (CNMemberApiSetEx builds both)
    gmnet | mnet     params {type,mode,id,pw,...}: id = e-mail (gmnet) or user id (mnet), pw = the
                     SHA-256 hex of the password (CNMemberApiUtil.toSHA256); checked against
                     members.json ("password" there is plain text and hashed here)
    facebook|twitter params {type,mode,id,email,name,pfileurl,...}: id = the Facebook / Twitter user
                     id that the manager got from the facebook.py / twitter.py stand-in (/me,
                     access_token); it must be the account of stubs/data/facebook/facebook.json /
                     stubs/data/twitter/twitter.json; a first sign-in makes the member (agree false)
      -> {"resultCode":"S0000","data":{"sessionid":"<new session id>","token":"<JSON text
          {type,id,name,image,mcode,agree}>"}}  (contract: CNMemberApiSessionManager's header)
      -> resultCode "EOA01" for a wrong id or password / a social id those stand-ins don't know
    agree            params {mcode}: records the agreement (EOA01 for an unknown mcode)
    logout           params {session}: ends that session (S0000 also when it is unknown)

For other modules (import as `from hosts import member`):
  member.session_user(session_id) -> the signed-in member (a copy: type,id,name,image,mcode,agree,
                                     tracking = the data file's initial tracked artist ids) or None
  member.request_user(req)        -> session_user(req's GM-Session header)
State (core.state("member")): "sessions" {session id: mcode}, "agreed" [mcode], "social" {mcode: member}.
"""

import hashlib
import json
import secrets

import stand_in as core

HOSTS = ["api.member.example", "dev.member.example"]
AREA = "member"
# method -> (data area and file of that stand-in, key of its user's id)
SOCIAL = {"facebook": ("facebook", "id"), "twitter": ("twitter", "id_str")}


def _members():
    """mcode -> member: the data file's members and those social sign-ins made (hold core.LOCK)."""
    st = core.state(AREA)
    out = dict((m["mcode"], m) for m in core.data(AREA, "members"))
    out.update(st.get("social", {}))
    return out


def _agreed(st):
    if "agreed" not in st:
        st["agreed"] = [m["mcode"] for m in core.data(AREA, "members") if m.get("agree")]
    return st["agreed"]


def _public(m, st):
    out = dict((k, v) for k, v in m.items() if k != "password")
    out["agree"] = m["mcode"] in _agreed(st)
    return out


def session_user(session_id):
    """The member of a session this stand-in issued and has not ended, or None."""
    if not session_id:
        return None
    with core.LOCK:
        st = core.state(AREA)
        mcode = st.get("sessions", {}).get(session_id)
        m = _members().get(mcode) if mcode else None
        return _public(m, st) if m else None


def request_user(req):
    return session_user(req.header("GM-Session"))


def _reply(data=None, code="S0000", message="success"):
    return core.json_response({"resultCode": code, "message": message, "info": {}, "data": data})


def _sign_in(method, p):
    uid = (p.get("id") or "").strip()
    with core.LOCK:
        st = core.state(AREA)
        if method in ("gmnet", "mnet"):
            pw = p.get("pw") or ""
            found = [m for m in _members().values()
                     if m["type"] == method and m["id"].lower() == uid.lower()
                     and hashlib.sha256(m["password"].encode("utf-8")).hexdigest() == pw.lower()]
            if not uid or not found:
                return _reply(None, "EOA01", "invalid id or password")
            m = found[0]
        else:
            area, key = SOCIAL[method]
            if not uid or uid != str(core.data(area, area)["user"][key]):
                return _reply(None, "EOA01", "no %s account" % method)
            mcode = "%s-%s" % (method, uid)
            social = st.setdefault("social", {})
            m = social.get(mcode)
            if m is None:
                m = social[mcode] = {"type": method, "id": uid, "mcode": mcode, "tracking": []}
            m["name"] = p.get("name") or m.get("name") or uid
            m["image"] = p.get("pfileurl") or m.get("image") or ""
            m["email"] = p.get("email") or ""
        sid = "GS" + secrets.token_hex(12)
        st.setdefault("sessions", {})[sid] = m["mcode"]
        pub = _public(m, st)
        token = dict((k, pub.get(k, "")) for k in ("type", "id", "name", "image", "mcode", "agree"))
        return _reply({"sessionid": sid, "token": json.dumps(token, ensure_ascii=False)})


def handle(req):
    if req.path.rstrip("/").lower() != "/api/member_api.asp":
        return None
    method = req.arg("method", "")
    try:
        p = json.loads(req.arg("params") or "{}")
    except ValueError:
        return _reply(None, "E0001", "params is not JSON")
    if not isinstance(p, dict):
        return _reply(None, "E0001", "params is not a JSON object")
    if method in ("gmnet", "mnet", "facebook", "twitter"):
        return _sign_in(method, p)
    if method == "agree":
        with core.LOCK:
            st = core.state(AREA)
            if p.get("mcode") not in _members():
                return _reply(None, "EOA01", "unknown member")
            if p["mcode"] not in _agreed(st):
                _agreed(st).append(p["mcode"])
        return _reply({"mcode": p["mcode"], "agree": True})
    if method == "logout":
        with core.LOCK:
            core.state(AREA).setdefault("sessions", {}).pop(p.get("session") or "", None)
        return _reply(None)
    return _reply(None, "E0001", "unknown method " + method)
