/*
 * Plain stand-in for the online subway map that the app embedded. It reads the bundled station
 * data (stations.txt, the same rows LineStationDao loads) and plans its own routes: the fewest
 * stops, changing lines where they share a station. Loaded by metro.html, and by node's tests.
 */
var Metro = (function () {
    var NEAR_KM = 1.5;

    /** The lines in file order: {line, color, stations: [{id, name, lng, lat}]}. */
    function parseStations(text) {
        var lines = [], byName = {};
        text.split('\n').forEach(function (row) {
            var f = row.split('\t');
            if (f.length !== 9) return;
            if (!byName[f[2]]) lines.push(byName[f[2]] = {line: f[2], color: f[3], stations: []});
            byName[f[2]].stations.push({id: f[0], name: f[4], lng: +f[5], lat: +f[6]});
        });
        return lines;
    }

    function km(a, b) {
        var r = Math.PI / 180, dLat = (b.lat - a.lat) * r, dLng = (b.lng - a.lng) * r;
        var h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a.lat * r) * Math.cos(b.lat * r) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    function find(lines, name) {
        for (var i = 0; i < lines.length; i++)
            for (var j = 0; j < lines[i].stations.length; j++)
                if (lines[i].stations[j].name === name) return lines[i].stations[j];
        return null;
    }

    /** Breadth-first over neighbouring stations: the path with the fewest stops, each step with its line. */
    function path(lines, start, end) {
        var next = {}, seen = {}, queue = [start];
        lines.forEach(function (l) {
            l.stations.forEach(function (s, i) {
                next[s.name] = next[s.name] || [];
                if (i > 0) next[s.name].push({to: l.stations[i - 1], line: l});
                if (i < l.stations.length - 1) next[s.name].push({to: l.stations[i + 1], line: l});
            });
        });
        seen[start] = {};
        while (queue.length) {
            var at = queue.shift();
            if (at === end) break;
            (next[at] || []).forEach(function (step) {
                if (!seen[step.to.name]) {
                    seen[step.to.name] = {from: at, line: step.line};
                    queue.push(step.to.name);
                }
            });
        }
        if (!seen[end] || start === end) return null;
        var steps = [];
        for (var name = end; name !== start; name = seen[name].from) steps.unshift({from: seen[name].from, to: name, line: seen[name].line});
        return steps;
    }

    /** What APP.routeComplete receives: status 1 with the route's data, or status 2 when there is none. */
    function route(lines, start, end) {
        var steps = path(lines, start, end);
        if (!steps) return {status: 2};
        var segs = [], distance = 0;
        steps.forEach(function (step) {
            var last = segs[segs.length - 1];
            if (last && last.line === step.line.line) {
                last.end = step.to;
                last.count++;
            } else {
                segs.push({line: step.line.line, color: step.line.color, start: step.from, end: step.to, count: 1});
            }
            distance += km(find(lines, step.from), find(lines, step.to));
        });
        var change = segs.length - 1, epoi = find(lines, end);
        return {
            status: 1,
            data: {
                epoi: {name: epoi.name, x: String(epoi.lng), y: String(epoi.lat), id: epoi.id},
                busList: segs.map(function (s) { return {name: s.line}; }),
                segList: segs,
                count: String(steps.length),
                change: String(change),
                distance: distance.toFixed(1),
                // Three minutes a stop and five a change; two yuan for the first 4 km, one more each 4 km after.
                time: String(steps.length * 3 + change * 5),
                price: String(distance <= 4 ? 2 : 2 + Math.ceil((distance - 4) / 4)),
                taxitime: '0',
                taxicost: '0'
            }
        };
    }

    /** The nearest station within a walk of NEAR_KM, or null. */
    function nearest(lines, lng, lat) {
        var best = null, bestKm = NEAR_KM;
        lines.forEach(function (l) {
            l.stations.forEach(function (s) {
                var d = km(s, {lng: lng, lat: lat});
                if (d <= bestKm) {
                    best = s;
                    bestKm = d;
                }
            });
        });
        return best;
    }

    return {parseStations: parseStations, route: route, nearest: nearest, find: find};
})();

if (typeof module !== 'undefined') module.exports = Metro;
