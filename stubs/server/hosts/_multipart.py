"""Helper of the host modules (not a host module: the leading "_" keeps load_modules off it):
the parts of a multipart/form-data body, as CNHttpUpload sends it."""

from email.parser import BytesParser
from email.policy import HTTP


def parts(req):
    """name -> {"value": text of a field, or None for a file, "filename", "data": bytes}; {} when the
    body is not multipart/form-data."""
    ctype = req.header("Content-Type") or ""
    if not ctype.lower().startswith("multipart/form-data"):
        return {}
    msg = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + ctype.encode("latin-1") + b"\r\n\r\n" + req.body)
    out = {}
    for part in msg.iter_parts():
        name = part.get_param("name", header="content-disposition")
        if not name:
            continue
        data = part.get_payload(decode=True) or b""
        filename = part.get_filename()
        out[name] = {"filename": filename, "data": data,
                     "value": None if filename else data.decode(part.get_content_charset() or "utf-8", "replace")}
    return out


def fields(req):
    """The text fields of a multipart body: name -> value."""
    return dict((k, v["value"]) for k, v in parts(req).items() if v["value"] is not None)
