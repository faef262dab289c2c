# Builds the 24 data-table assets (GAMECHAR ITEM STRUCT MAP JOB GROWTYPE SKILL CONST, plain/_CN/_EN) from the TSVs here.
"""Each <TABLE>.tsv: lines starting with '#' are comments; the first other line is the header.
A header cell is 'N:label' (N = output column) or 'N:label.tw' / '.cn' / '.en' for a text cell
given per language (plain table = tw, _CN = cn, _EN = en). Output columns not named are "0".
Output (read by RecordStore.readStringArray / GameData.loadTable): big-endian u16 count, then
that many Java modified-UTF-8 strings: rows, columns, then the cells row by row."""
import os
import struct
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', '..', 'src', 'main', 'assets')
TABLES = ['GAMECHAR', 'ITEM', 'STRUCT', 'MAP', 'JOB', 'GROWTYPE', 'SKILL', 'CONST']
LANGS = [('', 'tw'), ('_CN', 'cn'), ('_EN', 'en')]


def mutf8(s):
    out = bytearray()
    raw = s.encode('utf-16-be')
    for unit in struct.unpack('>%dH' % (len(raw) // 2), raw):
        if 0 < unit < 0x80:
            out.append(unit)
        elif unit < 0x800:
            out += bytes([0xC0 | unit >> 6, 0x80 | unit & 0x3F])
        else:
            out += bytes([0xE0 | unit >> 12, 0x80 | unit >> 6 & 0x3F, 0x80 | unit & 0x3F])
    if len(out) > 65535:
        sys.exit('string too long: %r' % s[:40])
    return struct.pack('>H', len(out)) + bytes(out)


def read_tsv(name):
    with open(os.path.join(HERE, name + '.tsv'), encoding='utf-8') as f:
        lines = [l.rstrip('\n') for l in f if l.strip() and not l.startswith('#')]
    header = lines[0].split('\t')
    rows = [l.split('\t') for l in lines[1:]]
    for r in rows:
        if len(r) != len(header):
            sys.exit('%s: %d cells, header has %d: %r' % (name, len(r), len(header), r[:3]))
    return header, rows


def build(name, lang):
    header, rows = read_tsv(name)
    cols = {}
    for i, h in enumerate(header):
        num, label = h.split(':', 1)
        suffix = label.rsplit('.', 1)[1] if '.' in label else None
        if suffix is None or suffix == lang:
            cols[int(num)] = i
    width = max(cols) + 1
    cells = [str(len(rows)), str(width)]
    for r in rows:
        cells += [r[cols[c]] if c in cols else '0' for c in range(width)]
    return struct.pack('>H', len(cells)) + b''.join(mutf8(c) for c in cells)


def main():
    for name in TABLES:
        for suffix, lang in LANGS:
            with open(os.path.join(ASSETS, name + suffix), 'wb') as f:
                f.write(build(name, lang))
    print('wrote %d tables to %s' % (len(TABLES) * len(LANGS), os.path.normpath(ASSETS)))


if __name__ == '__main__':
    main()
