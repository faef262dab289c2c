#!/usr/bin/env python3
"""Builds the stage assets from the sNN.tsv files here: STAGE0NN (tw texts), STAGE0NN_CN, STAGE0NN_EN
(read by ScenarioParser.parseStage through GameData.loadTable) and pNN.atr (StageManager.readData).

sNN.tsv: one row per line, cells split by TAB; '#' lines and blank lines are skipped. Rows are the
stage rows ScenarioParser reads (NAME, WIN, START, GROUP, SLOT, TALK, ...), in order, except MAP.
A cell 'tw|cn|en' holds one text per language; any other cell is the same in all three. A cell
'@N' is the name of GAMECHAR N (from ../data/GAMECHAR.tsv) in each language.
MAP rows are the terrain grid, one row of cells per line, one character per cell (legend below).

Usage: build_stages.py [CHARS_DIR]  -- with CHARS_DIR, also writes stage-chars-{tw,cn,en}.txt there:
the characters the texts use, for the font builder."""
import os
import struct
import sys

sys.path.insert(0, os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data'))
from build_tables import mutf8  # noqa: E402  (the data tables' string writer)

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', '..', 'src', 'main', 'assets')
LANGS = [('', 'tw'), ('_CN', 'cn'), ('_EN', 'en')]
# StageManager.loadStage's widths; every map has the same height.
WIDTHS = {11: 27, 16: 30, 17: 30, 19: 30, 20: 30}
HEIGHT = 20
# MAP table ids (negative, as Terrain's reach grid needs): plain road forest hill mountain river sea wall village fort bridge.
TERRAIN = {'.': -1, '=': -2, 'f': -3, 'h': -4, 'M': -5, '~': -6, 'w': -7, '#': -8, 'v': -9, 'F': -10, 'b': -11}
# Text cells of each row (drawn by the game): their characters go to the font lists.
TEXTS = {'NAME': (1,), 'TITLE': (1,), 'TALK': (1, 5), 'TEXT': (1,), 'UNIT': (5,)}




def char_names():
    names = {}
    with open(os.path.join(HERE, '..', 'data', 'GAMECHAR.tsv'), encoding='utf-8') as f:
        lines = [l.rstrip('\n').split('\t') for l in f if l.strip() and not l.startswith('#')]
    cols = [lines[0].index('1:name.' + lang) for _, lang in LANGS]
    for r in lines[1:]:
        names[r[0]] = [r[c] for c in cols]
    return names


def texts(cell, names, where):
    if cell.startswith('@'):
        return names[cell[1:]]
    parts = cell.split('|')
    if len(parts) == 1:
        return parts * 3
    if len(parts) != 3:
        sys.exit('%s: a text cell needs tw|cn|en: %r' % (where, cell))
    return parts


def build(n, names, chars):
    src = 's%02d.tsv' % n
    with open(os.path.join(HERE, src), encoding='utf-8') as f:
        lines = [l.rstrip('\r\n') for l in f if l.strip() and not l.startswith('#')]
    rows = [l.split('\t') for l in lines if not l.startswith('MAP\t')]
    grid = [l.split('\t')[1] for l in lines if l.startswith('MAP\t')]
    width = WIDTHS.get(n, 25)
    if len(grid) != HEIGHT or any(len(r) != width for r in grid):
        sys.exit('%s: the map must be %d x %d' % (src, width, HEIGHT))
    terrain = [TERRAIN[c] for r in grid for c in r]
    with open(os.path.join(ASSETS, 'p%02d.atr' % n), 'wb') as f:
        f.write(struct.pack('>i%dh' % len(terrain), len(terrain), *terrain))
    cols = max(len(r) for r in rows)
    for li, (suffix, lang) in enumerate(LANGS):
        cells = [str(len(rows)), str(cols)]
        for r in rows:
            out = [texts(c, names, src)[li] for c in r] + [''] * (cols - len(r))
            cells += out
            for i in TEXTS.get(r[0], ()):
                chars[lang].update(out[i])
        with open(os.path.join(ASSETS, 'STAGE%03d%s' % (n, suffix)), 'wb') as f:
            f.write(struct.pack('>H', len(cells)) + b''.join(mutf8(c) for c in cells))


def main():
    names = char_names()
    chars = {lang: set() for _, lang in LANGS}
    for n in range(1, 21):
        build(n, names, chars)
    if len(sys.argv) > 1:
        for lang, cs in chars.items():
            with open(os.path.join(sys.argv[1], 'stage-chars-%s.txt' % lang), 'w', encoding='utf-8') as f:
                f.write(''.join(sorted(cs)))


main()
