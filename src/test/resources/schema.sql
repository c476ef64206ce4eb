create table log (id varchar primary key, name varchar);
create table audit (id int auto_increment primary key, name varchar, age int);
