#!/usr/bin/env python3
"""Writes the placeholder pictures that the question data names (column `image`, and the
default `addition50`) into src/main/res/drawable: one solid shape of one plain colour on a
transparent background. Run from the project root: python3 build/pictures.py"""
import os
import struct
import zlib

SIZE = 96


def inside_triangle(x, y):
    return y >= 8 and abs(x - SIZE / 2) <= (y - 8) * 0.55 and y <= 88


def inside_square(x, y):
    return 12 <= x < 84 and 12 <= y < 84


def inside_circle(x, y):
    return (x - 47.5) ** 2 + (y - 47.5) ** 2 <= 40 ** 2


PICTURES = {
    "triangle": (inside_triangle, (0x2E, 0x7D, 0x32)),
    "carre": (inside_square, (0x15, 0x65, 0xC0)),
    "addition50": (inside_circle, (0xF9, 0xA8, 0x25)),
}


def png(inside, rgb):
    raw = bytearray()
    for y in range(SIZE):
        raw.append(0)
        for x in range(SIZE):
            raw += bytes(rgb) + (b"\xff" if inside(x, y) else b"\x00")

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", SIZE, SIZE, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(bytes(raw), 9)) + chunk(b"IEND", b""))


out = os.path.join("src", "main", "res", "drawable")
os.makedirs(out, exist_ok=True)
for name, (inside, rgb) in PICTURES.items():
    with open(os.path.join(out, name + ".png"), "wb") as f:
        f.write(png(inside, rgb))
