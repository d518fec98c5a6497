function c = testMain(p1, p2, p3)
% TESTMAIN  The circle through three points, each [x y], as [xc yc r].
% Char arguments, as given on the command line (e.g. '0 0'), are read with str2num.
p = {p1, p2, p3};
for k = 1:3
  if ischar(p{k}), p{k} = str2num(p{k}); end
end
A = 2 * [p{2} - p{1}; p{3} - p{1}];
if rank(A) < 2, error('testMain:collinear', 'testMain: the three points are collinear'); end
centre = (A \ [sum(p{2}.^2) - sum(p{1}.^2); sum(p{3}.^2) - sum(p{1}.^2)])';
c = [centre, norm(centre - p{1})];
